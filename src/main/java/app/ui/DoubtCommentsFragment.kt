/*
 * Shows one doubt with its image, audio and exam name, lists its comments, and lets the user post
 * a comment with an image or audio attachment. The doubt comes from the fragment arguments, and
 * the comments load through CustomDoubtsViewModel, which calls back into setDoubtComments,
 * doubtAddedSuccessfully and doubtDeletedSuccessfully. Camera, gallery, crop, document and
 * permission results arrive through the activity-result launchers, most of them handed to
 * DoubtAttachmentListener with a numeric code. Posting runs in two passes when a file is pending:
 * addDoubts uploads it first, then uploadedSuccessfully calls addDoubts again with the uploaded
 * path.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.DoubtCommentsView
import app.listener.DoubtListView
import app.ui.binding.DoubtDetailBinding
import com.tornevo.core.R
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.adapter.DoubtCommentsAdapter
import com.tornevo.core.adapter.DoubtUploadListener
import com.tornevo.core.model.AddDoubtCommentModel
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.DoubtCommentModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.tornevo.core.viewmodel.ImageHelperViewModel
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

class DoubtCommentsFragment : BaseFragment(), DoubtCommentsView, DoubtUploadListener, DoubtListView {
    @JvmField var binding: DoubtDetailBinding? = null
    @JvmField var viewModel: CustomDoubtsViewModel? = null
    @JvmField var imageHelperViewModel: ImageHelperViewModel? = null
    private var doubtsCommentAdapter: DoubtCommentsAdapter? = null
    lateinit var doubt: DoubtListDataModel
    @JvmField var imageUri: Uri? = null
    /**
     * A picked file waiting to be uploaded; while it is non-null, addDoubts uploads instead of
     * posting.
     */
    @JvmField var pendingUploadUri: Uri? = null
    lateinit var takePhotoPath: String
    /**
     * Keeps the audio URL across the upload pass, so the second addDoubts call still posts it.
     */
    private var pendingAudioUrl: String = ""
    private var selectedImageName: String? = null
    private var examList: List<DoubtExamDataModel>? = null
    private lateinit var cameraImageLauncher: ActivityResultLauncher<Intent>
    private lateinit var audioPickLauncher: ActivityResultLauncher<Intent>
    lateinit var galleryPickLauncher: ActivityResultLauncher<Intent>
    private lateinit var documentPickLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraPhotoLauncher: ActivityResultLauncher<Intent>
    /**
     * Registered as a property initializer so it is created before the fragment reaches STARTED,
     * which registerForActivityResult requires. DoubtAttachmentListener takes each result: the crop,
     * the photo taken and the answers to the permission requests.
     */
    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { DoubtAttachmentListener(this, 1).onActivityResult(it) }
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { DoubtAttachmentListener(this, 0).onActivityResult(it) }
    @JvmField val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { DoubtAttachmentListener(this, 2).onActivityResult(it) }
    @JvmField val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { DoubtAttachmentListener(this, 4).onActivityResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every later binding!! depends on this assignment, so view code must not run before
        // onCreateView.
        binding = DoubtDetailBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        audioPickLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DoubtAttachmentListener(this, 5).onActivityResult(it) }

        // On success this launcher and cameraPhotoLauncher do the same thing: crop the image at
        // imageUri, so imageUri must be set before either one is launched.
        cameraImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    cropImage(imageUri)
                }
            }

        galleryPickLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DoubtAttachmentListener(this, 3).onActivityResult(it) }

        cameraPhotoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    cropImage(imageUri)
                }
            }

        // Only stores the chosen file; the upload happens when the comment is posted through
        // addDoubts.
        documentPickLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val selectedFileUri = result.data?.data
                    if (selectedFileUri != null) {
                        pendingUploadUri = selectedFileUri
                    }
                }
            }

        // Throws if the arguments are missing or hold no DoubtListDataModel under "doubt".
        doubt = requireArguments().get("doubt") as DoubtListDataModel
        viewModel = ViewModelProvider(this)[CustomDoubtsViewModel::class.java]
        imageHelperViewModel = ViewModelProvider(this)[ImageHelperViewModel::class.java]

        // Starts loading comments first; the result arrives later in setDoubtComments.
        viewModel!!.getDoubtComments(this, doubt.id)

        val listType = object : TypeToken<List<DoubtExamDataModel?>?>() {}.type
        // A missing "DOUBT_EXAMS" key gives a null string, and Gson returns null for it, so
        // examList stays null and the exam label is hidden.
        examList = Gson().fromJson(sharedPreferences.getString("DOUBT_EXAMS", null), listType)

        binding!!.userNameText.text = doubt.userName
        binding!!.dateTimeText.text = AppUtils.formatDateTime(doubt.datetime)
        binding!!.doubtText.text = doubt.doubt

        // Name of the exam this doubt belongs to, taken from the cached exam list
        val examName: String? = if (examList != null) {
            // Takes the first exam whose id matches; with no match, [0] throws and the catch
            // yields null. For example, cached exams with ids 1 and 2 and a doubt exam id of 3
            // give an empty filter, so examName is null.
            try {
                examList!!.filter { e -> e.id == doubt.getExamId() }[0]?.examName
            } catch (e: Exception) {
                e.message
                Q6.a_2.c()
                null
            }
        } else null

        // The label shows only when the list is non-empty and a matching name was found.
        if (!AppUtils.isListEmpty(examList) && examName != null) {
            binding!!.examNameText.text = examName.toString()
            binding!!.examNameText.visibility = View.VISIBLE
        } else binding!!.examNameText.visibility = View.GONE

        if (AppUtils.isStringEmpty(doubt.image)) binding!!.doubtImageCard.visibility = View.GONE else {
            Glide.with(binding!!.root).load(doubt.image).into(binding!!.doubtImage)
            binding!!.doubtImageCard.visibility = View.VISIBLE
        }

        binding!!.doubtImage.setOnClickListener(DoubtCommentsClickListener(this, 0))

        // The play listener is attached only when the doubt has audio, so the hidden button has no
        // handler.
        if (AppUtils.isStringEmpty(doubt.audio)) binding!!.playAudio.visibility = View.GONE
        else {
            binding!!.playAudio.visibility = View.VISIBLE
            binding!!.playAudio.setOnClickListener(DoubtCommentsClickListener(this, 1))
        }

        binding!!.attachAudio.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("audio/*")
            audioPickLauncher.launch(intent)
        }

        binding!!.attachImage.setOnClickListener {
            // The camera or gallery choice opens only while the attachment panel is hidden, so a
            // second tap on an open panel does not open it again.
            if (binding!!.attachmentLayout.visibility == View.GONE) DoubtCommentsClickListener(this, 3).onClick(it)
            // The panel is shown after every tap, whether or not the chooser ran.
            binding!!.attachmentLayout.visibility = View.VISIBLE
        }

        binding!!.closeAttachment.setOnClickListener { binding!!.attachmentLayout.visibility = View.GONE }
        binding!!.postComment.setOnClickListener(DoubtCommentsClickListener(this, 2))
        binding!!.removeAudio.setOnClickListener(DoubtCommentsClickListener(this, 4))
    }

    override fun setDoubtComments(model: List<DoubtCommentModel?>?) {
        // A null or empty list hides the recycler. Otherwise a new adapter is built on each load,
        // with this fragment as its listener.
        if (!AppUtils.isListEmpty(model)) {
            binding!!.commentsRecycler.visibility = View.VISIBLE
            doubtsCommentAdapter = DoubtCommentsAdapter(model!! as MutableList<DoubtCommentModel?>, this)
            binding!!.commentsRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding!!.commentsRecycler.adapter = doubtsCommentAdapter
        } else binding!!.commentsRecycler.visibility = View.GONE
    }

    override fun doubtAddedSuccessfully(model: Boolean) {
        // Resets the input and image preview, then reloads so the new comment appears; the Boolean
        // argument is not checked.
        binding!!.commentInput.text.clear()
        binding!!.selectedImage.setImageBitmap(null)
        binding!!.selectedImage.visibility = View.GONE
        viewModel!!.getDoubtComments(this, doubt.id)
    }

    override fun doubtDeletedSuccessfully(model: Boolean) {
        // Reloads only when the delete reports true; on false nothing happens.
        if (model) {
            Toast.makeText(requireContext(), "Comment Deleted Successfully", Toast.LENGTH_SHORT).show()
            viewModel!!.getDoubtComments(this, doubt.id)
        }
    }

    override fun uploadedSuccessfully(path: String) {
        // Clearing the URI first makes the following addDoubts call post the comment instead of
        // uploading again.
        pendingUploadUri = null
        addDoubts(path, pendingAudioUrl)
    }

    override fun setDoubtList(model: List<DoubtListDataModel?>?) {
        TODO("Not yet implemented")
    }

    override fun setDoubtExams(model: List<DoubtExamDataModel?>?) {
        TODO("Not yet implemented")
    }

    override fun setTeachers(model: List<TeacherModel?>?) {
        TODO("Not yet implemented")
    }

    fun setSelectedRecord(recordModel: AllRecordModel) {
        // The record is stored in this fragment's view model before StreamingActivity starts.
        viewModel!!.setSelectedRecordVideo(recordModel)
        startActivity(Intent(activity, StreamingActivity::class.java))
    }

    /** Has the camera save a photo to a new file, which DoubtAttachmentListener then crops. */
    fun takePhoto() {
        // The file goes in the cache directory, and its path is kept in takePhotoPath. The
        // FileProvider authority is the package name plus ".cropper.fileprovider", so it has to
        // match a provider declared for the app.
        val file = File.createTempFile("doubt", ".jpg", requireContext().cacheDir)
        takePhotoPath = file.path
        takePictureLauncher.launch(FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".cropper.fileprovider", file))
    }

    fun cropImage(uri: Uri?) {
        // A null URI returns quietly without opening the cropper.
        if (uri == null) return
        // The crop shows guidelines and saves as PNG.
        cropImageLauncher.launch(CropImageContractOptions(uri, CropImageOptions().apply {
            showProgressBar = true
            guidelines = CropImageView.Guidelines.ON
            outputCompressFormat = Bitmap.CompressFormat.PNG
        }))
    }

    override fun addDoubts(imageUrl: String, audioUrl: String) {
        // Saved first, because on the upload pass audioUrl would otherwise be lost before
        // uploadedSuccessfully calls back.
        pendingAudioUrl = audioUrl
        val uri = pendingUploadUri
        // With a pending file, this pass only uploads; the comment is posted on the second call,
        // with the uploaded path as imageUrl.
        if (uri != null) {
            imageHelperViewModel!!.uploadByApi(this, ".jpg", uri, null)
        } else {
            // The comment text is read at posting time, so any edits made during an upload are
            // included.
            val addDoubtCommentModel = AddDoubtCommentModel(
                doubt.id,
                binding!!.commentInput.text.toString(),
                loginManager.userId, loginManager.name, imageUrl, audioUrl
            )
            viewModel!!.addNewDoubtComment(this, addDoubtCommentModel)
            // Hides the attachment panel and clears imageUri once the comment is posted;
            // pendingAudioUrl is kept.
            binding!!.attachmentLayout.visibility = View.GONE
            imageUri = null
        }
    }
}
