/*
 * Shows a live poll inside a chat screen and keeps its option list, vote counts and leaderboard
 * dialog up to date. onPollDataLoaded stores the poll map and its config, then asks the view model
 * for this poll's saved options, passing this controller as the callback. showActivePoll reads
 * pollData, chooses the single- or multiple-choice adapter from the poll type, fills it, and
 * applies the status through updatePollStatus. onOptionSelected sends votes through the view
 * model, and updatePollResults pushes tallies into whichever adapter multipleChoice selects.
 * privatePoll, handler and refreshRunnable together decide whether a DelayedStepRunnable refresh
 * is running.
 */
package app.poll

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import common.Helpers
import androidx.recyclerview.widget.GridLayoutManager
import holders.LeaderboardBinding
import app.ui.binding.StudyMaterialBinding
import callback.PollCallback
import com.tornevo.core.adapter.LeaderboardAdapter
import com.tornevo.core.adapter.PollOptionAdapter
import com.tornevo.core.model.LivePollOptionModel
import logging.AppLogger
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel
import runnables.DelayedStepRunnable

class ActivePollController(
    private val activity: Activity,
    val pollViews: StudyMaterialBinding,
    private val leaderboardViews: LeaderboardBinding,
    val chatRoomViewModel: FolderCourseChatRoomViewModel,
    initialPollId: String?
) : PollCallback {

    /**
     * Created once and reused by every showLeaderboard call; its content view is attached once in
     * init.
     */
    private val leaderboardDialog: Dialog = Dialog(activity, 2132083497)

    init {
        leaderboardDialog.setContentView(leaderboardViews.rootView)
    }

    /**
     * Stays null until onPollDataLoaded gets non-null data; showActivePoll dereferences it with
     * !!, so an earlier call throws and is caught there.
     */
    private var pollData: HashMap<String, Any>? = null
    var handler: Handler? = null
    private var refreshRunnable: DelayedStepRunnable? = null
    /**
     * Changed only when the active poll data carries a "type"; sent with every updateVotes call.
     */
    private var pollType = "single_correct"
    private var totalVotes = 0L
    /**
     * Overwritten from pollConfig["updateVoteDuration"], which must hold a Long for the cast to
     * succeed.
     */
    var updateVoteDuration = 5000L
    /**
     * Starts true, so scheduleRefresh does nothing until updatePollStatus reads enablePrivatePoll
     * as false.
     */
    private var privatePoll = true
    private var multipleChoice = false
    var pollId: String? = initialPollId
    private var pollStatus: String = ""
    private var pollConfig: HashMap<String, Any>? = null
    private var optionCounts: MutableList<Long> = ArrayList()
    /**
     * Holds chosen option indexes, or a single -1L or -2L placeholder when nothing is chosen; the
     * same list object is handed to the adapters.
     */
    private var selectedOptions: MutableList<Long> = ArrayList()
    /**
     * Null when the poll has no "answer"; shared by every LivePollOptionModel and passed to
     * updateVotes.
     */
    private var correctAnswers: MutableList<Any>? = null
    /**
     * Only the adapter matching multipleChoice at the last setupAdapters call is initialised, so
     * code must read the one multipleChoice points to.
     */
    private lateinit var singleOptionPollAdapter: PollOptionAdapter
    private lateinit var multipleOptionsPollAdapter: PollOptionAdapter

    /**
     * With null data, pollData is cleared but pollConfig keeps its previous value; non-null data
     * must contain a "pollConfig" map or the !! below throws.
     */
    override fun onPollDataLoaded(data: HashMap<String, Any>?, modifyLastRecord: Boolean) {
        pollData = data
        if (data != null) {
            pollConfig = pollData?.get("pollConfig") as HashMap<String, Any>?
            pollStatus = data["pollStatus"].toString()
            // The status is copied into the config so updatePollStatus reads everything from one
            // map; a missing status becomes the text "null".
            pollConfig!!.put("pollStatus", pollStatus)
            chatRoomViewModel.getSavedPollOptions(this, pollId)
        }
    }

    /**
     * optionIndex must parse as a Long. Multiple choice appends to selectedOptions, so picking the
     * same index twice stores it twice, yet the adapter's selection and the vote sent hold only
     * the newest index.
     */
    override fun onOptionSelected(optionIndex: String, optionText: String) {
        val optionNumberLong: ArrayList<Long> = ArrayList()
        val optionValues: MutableList<String> = ArrayList()

        if (multipleChoice) {
            selectedOptions.add(optionIndex.toLong())
            optionNumberLong.add(optionIndex.toLong())
            optionValues.add(optionText)
            multipleOptionsPollAdapter.selected = optionNumberLong
            multipleOptionsPollAdapter.refresh()
        } else {
            selectedOptions.clear()
            selectedOptions.add(0, optionIndex.toLong())
            optionNumberLong.add(0, optionIndex.toLong())
            optionValues.add(0, optionText)
            // Writes slot 0 in place, so the adapter's selected list must already have one
            // element.
            singleOptionPollAdapter.selected[0] = optionIndex.toLong()
            singleOptionPollAdapter.refresh()
        }
        chatRoomViewModel.updateVotes(pollId, optionNumberLong, optionValues, correctAnswers, pollType)
        // Runs after the vote is sent and starts polling only if the poll is public and no refresh
        // is running.
        scheduleRefresh()
    }

    override fun showLeaderboard(leaderBoardList: MutableList<Any?>) {
        // Nothing is shown while the activity is finishing. The dialog width is 90% of the screen,
        // e.g. 1080 px gives 972 px.
        if (!activity.isFinishing) {
            val window = leaderboardDialog.window!!
            window.setLayout(
                (activity.resources.displayMetrics.widthPixels * 0.9).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            leaderboardDialog.show()

            // Pad the list with empty rows up to ten entries
            if (leaderBoardList.size != 10) {
                // The caller's list is changed in place: 7 entries gives remaining 3 and three
                // nulls are appended; with more than 10, remaining is negative, the loop is empty
                // and the list stays as is.
                val remaining = 10 - leaderBoardList.size
                for (i in leaderBoardList.size until leaderBoardList.size + remaining) {
                    leaderBoardList.add(null)
                }
            }

            // A new adapter and two-column grid are built on every call, replacing the previous
            // ones.
            val leaderboardAdapter = LeaderboardAdapter(leaderBoardList, 3)
            leaderboardViews.recyclerView.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
            leaderboardViews.recyclerView.adapter = leaderboardAdapter
        }
    }

    /**
     * Expects keys "option0" up to "option(n-1)" for n = totalOptions; counts 4, 1, 5 give
     * totalVotes 10 and optionCounts [4, 1, 5]. A missing or non-numeric count throws inside the
     * try, leaving totalVotes partly summed and the adapter not updated.
     */
    override fun updatePollResults(currentPollModel: HashMap<String, Any>?) {
        if (currentPollModel != null) {
            try {
                totalVotes = 0L
                optionCounts = ArrayList()
                val totalOption = currentPollModel["totalOptions"].toString()

                for (i in 0 until totalOption.toInt()) {
                    totalVotes += currentPollModel["option$i"].toString().toLong()
                    optionCounts.add(currentPollModel["option${i}"].toString().toLong())
                }

                if (multipleChoice) {
                    multipleOptionsPollAdapter.setResults(totalVotes, optionCounts)
                } else {
                    singleOptionPollAdapter.setResults(totalVotes, optionCounts)
                }
            } catch (e: Exception) {
                e.stackTrace
                AppLogger.log()
            }
        }
    }

    override fun showActivePoll(options: List<Long>) {
        // The saved selection is copied so later edits to selectedOptions do not change the
        // caller's list; with none saved, a vote in an earlier poll is not carried over.
        this.selectedOptions = ArrayList(options)
        if (!AppUtils.isNullOrEmpty(options)) {
            // A vote that already exists also starts result polling straight away.
            scheduleRefresh()
        }

        try {
            val activePollData = pollData!!["activePollData"] as HashMap<String, Any>?
            if (activePollData != null) {
                AppLogger.log()
                // A value that is not a Long throws ClassCastException, and the catch below skips
                // the rest of the setup.
                val createdAt = activePollData["createdAt"] as Long
                pollViews.container.visibility = View.VISIBLE
                // With no saved vote a -1L placeholder is stored, which updatePollStatus then
                // swaps for the status-based one.
                if (AppUtils.isNullOrEmpty(this.selectedOptions)) {
                    this.selectedOptions.add(-1L)
                }

                if (activePollData["type"] != null) {
                    pollType = activePollData["type"].toString()
                    // Any type other than "single_correct" switches to the multiple-choice
                    // adapter, and a later single-correct poll switches back.
                    multipleChoice = activePollData["type"] != "single_correct"
                }
                // Adapters are built once the type is known, before options and selections are
                // pushed into them; the lateinit adapter matching multipleChoice must exist before
                // setOptions or setSelection run.
                setupAdapters()

                pollViews.arrowIcon.rotation = 180f
                pollViews.optionsList.visibility = View.VISIBLE

                if (activePollData["question"] != null) {
                    pollViews.questionText.text = activePollData["question"].toString()
                }

                if (activePollData["options"] != null) {
                    // Read only when options exist, so correctAnswers keeps its old value for a
                    // poll without options.
                    correctAnswers = (activePollData["answer"] as List<Any>?)?.toMutableList()
                    val options = activePollData["options"] as List<Any>
                    val optionList: MutableList<LivePollOptionModel> = ArrayList()

                    for (i in 0 until options.size) {
                        optionList.add(LivePollOptionModel(options[i], correctAnswers))
                    }

                    if (!AppUtils.isNullOrEmpty(optionList)) {
                        if (multipleChoice) {
                            multipleOptionsPollAdapter.setOptions(optionList, this.selectedOptions)
                        } else {
                            singleOptionPollAdapter.setOptions(optionList, this.selectedOptions)
                        }
                    }
                }

                // Must follow setupAdapters and setOptions, because it calls setSelection and
                // enablePrivateMode on the current adapter.
                updatePollStatus()
                pollViews.arrowIcon.setOnClickListener(PollClickListener(this, 0))
                pollViews.questionText.setOnClickListener(PollClickListener(this, 1))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log()
        }
    }

    /**
     * Both fields must be null, so repeated calls do nothing until stopRefresh clears them. The
     * runnable's first step runs right away on the calling thread instead of being posted; the
     * Handler is bound to the main looper.
     */
    fun scheduleRefresh() {
        if (!privatePoll && handler == null && refreshRunnable == null) {
            handler = Handler(Looper.getMainLooper())
            refreshRunnable = DelayedStepRunnable(this, 13)
            refreshRunnable?.run()
        }
    }

    /**
     * Each call builds a fresh adapter of the current kind and installs it; the other kind's field
     * keeps any adapter built earlier.
     */
    fun setupAdapters() {
        Helpers.setVerticalLayout(pollViews.optionsList)
        if (multipleChoice) {
            multipleOptionsPollAdapter = PollOptionAdapter(this, false)
            pollViews.optionsList.adapter = multipleOptionsPollAdapter
        } else {
            singleOptionPollAdapter = PollOptionAdapter(this, true)
            pollViews.optionsList.adapter = singleOptionPollAdapter
        }
    }

    fun updatePollStatus() {
        if (pollConfig != null) {
            // -1L and -2L are placeholder selections derived from the poll status
            if (!AppUtils.isNullOrEmpty(selectedOptions)) {
                // Only a placeholder is replaced, so a real vote is never overwritten: status "1"
                // gives -1L, anything else -2L, e.g. [-1] with status "0" becomes [-2].
                if (pollConfig!!["pollStatus"] != null && (selectedOptions[0] == -1L || selectedOptions[0] == -2L)) {
                    if (pollConfig!!["pollStatus"].toString().equals("1", ignoreCase = true)) {
                        selectedOptions.clear()
                        selectedOptions.add(0, -1L)
                    } else {
                        selectedOptions.clear()
                        selectedOptions.add(0, -2L)
                    }
                    if (multipleChoice) {
                        multipleOptionsPollAdapter.setSelection(selectedOptions)
                    } else {
                        singleOptionPollAdapter.setSelection(selectedOptions)
                    }
                }
            }

            // When the key is absent, privatePoll keeps its previous value and refresh is left as
            // it was.
            if (pollConfig!!["enablePrivatePoll"] != null) {
                privatePoll = pollConfig!!["enablePrivatePoll"] as Boolean
                if (privatePoll) {
                    if (multipleChoice) {
                        multipleOptionsPollAdapter.enablePrivateMode()
                    } else {
                        singleOptionPollAdapter.enablePrivateMode()
                    }
                    stopRefresh()
                } else if (!AppUtils.isNullOrEmpty(selectedOptions)) {
                    // A public poll keeps refreshing only once the user has a real vote; a
                    // placeholder stops it.
                    if (selectedOptions[0] != -1L && selectedOptions[0] != -2L) {
                        scheduleRefresh()
                    } else {
                        stopRefresh()
                    }
                }
            }

            if (pollConfig!!["updateVoteDuration"] != null) {
                updateVoteDuration = pollConfig!!["updateVoteDuration"] as Long
            }
        }
    }

    /**
     * Both fields are cleared even when only one was set, so the next scheduleRefresh can start
     * over; removeCallbacksAndMessages(null) also drops anything else still queued on this
     * handler.
     */
    fun stopRefresh() {
        if (handler != null && refreshRunnable != null) {
            handler!!.removeCallbacks(refreshRunnable!!)
            handler!!.removeCallbacksAndMessages(null)
        }
        handler = null
        refreshRunnable = null
    }
}
