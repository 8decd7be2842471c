/*
 * Runs the live poll panel of a class screen by asking the view model for the poll and reacting to
 * the callbacks it delivers. updatePoll reads the config and the active poll data, shows or hides
 * leaderboard views, rewrites the vote-state marker, starts or stops the results ticker and
 * restarts the countdown. When created_at changes it requests the saved options, and these arrive
 * in showOptions, which fills the portrait adapters and, if a landscape binding exists, the
 * landscape ones. submitVote, updateResults and showLeaderboard share selectedOptions, the mode
 * flag and the timer fields, and showOptions depends on parentModel, which only updatePoll sets.
 */
package app.poll

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import common.Helpers
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PollBinding
import callbacks.LivePollCallback
import com.tornevo.core.adapter.LeaderboardAdapter
import com.tornevo.core.adapter.PollOptionAdapter
import com.tornevo.core.model.LivePollOptionModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.FirebaseViewModel
import runnables.DelayedStepRunnable
import holders.LeaderboardBinding
import logging.AppLogger
import runnables.DelayedPollRunnable
import timers.PollCountDownTimer

/**
 * Implements LivePollCallback, so the view model and the adapters call back into this object; one
 * instance serves one poll key.
 */
class LivePollManager(
    private val activity: Activity,
    val key: String,
    val firebaseViewModel: FirebaseViewModel,
    val mainBinding: PollBinding,
    val landscapeBinding: PollBinding?,
    private val leaderboardBinding: LeaderboardBinding,
    private val titleView: TextView,
    private val toggleView: ImageView?,
) : LivePollCallback {

    /**
     * Chooses which adapter pair setupAdapters builds and every later update touches; showOptions
     * sets it from the poll type.
     */
    var isMultipleChoice: Boolean = false
    /**
     * Set by updatePoll from whether active_poll_data exists; setLandscape reads it to decide
     * whether the landscape poll layout shows.
     */
    var hasActivePoll: Boolean = false
    var leaderboardEnabled: Boolean = false
    /**
     * Only setLandscape sets this, and nothing here clears it; it decides whether updatePoll
     * updates toggleView and how wide the leaderboard dialog is.
     */
    var isLandscape: Boolean = false

    /**
     * Starts true, so startTicker does nothing until a config arrives with enable_private_poll set
     * to false.
     */
    private var isPrivatePoll = true
    /**
     * setupAdapters assigns each lateinit adapter only when isMultipleChoice matches it, and the
     * code reads an adapter only under that same flag.
     */
    private lateinit var singleOptionAdapter: PollOptionAdapter
    // The landscape adapters exist only when the manager has a landscape binding.
    private var landscapeSingleOptionAdapter: PollOptionAdapter? = null
    private lateinit var multipleOptionsAdapter: PollOptionAdapter
    private var landscapeMultipleOptionsAdapter: PollOptionAdapter? = null
    /**
     * Holds the last non-null model given to updatePoll; showOptions reads active_poll_data from
     * it.
     */
    private lateinit var parentModel: HashMap<String, Any?>

    private var pollCount: Long = 0
    /**
     * Copy of the active poll's answer list, given to each option model and sent along with every
     * vote.
     */
    private var answers: ArrayList<Any?>? = null
    
    /**
     * tickHandler and tickRunnable are non-null together only while the ticker runs, and
     * startTicker and stopTicker use the pair as the running flag.
     */
    var tickHandler: Handler? = null
    private var tickRunnable: DelayedStepRunnable? = null
    private var countDownTimer: PollCountDownTimer? = null
    /**
     * Subtracted whenever the remaining time is worked out; reset to 0 when the poll or its
     * duration ends.
     */
    private var timerOffset = 0L

    private var pollDuration = 0L
    private var remainingTime = 0L
    /**
     * created_at of the poll whose options were last shown; updatePoll compares against it to spot
     * a new poll.
     */
    private var createdAt = 0L
    private var totalVotes = 0L
    /**
     * Milliseconds; defaults to 5000 until the config supplies update_vote_duration, and it is
     * public so other code can read it.
     */
    var updateVoteDuration = 5000L
    /**
     * Per-option vote counts, rebuilt from scratch by every successful updateResults.
     */
    private var optionValues = ArrayList<Long>()
    /**
     * Option indices as Longs, or a single marker at index 0: -1L for no vote yet, -2L when voting
     * is off.
     */
    private var selectedOptions = ArrayList<Any?>()
    private var pollType = "single_correct"
    /**
     * Built once, with the theme resource id passed as given, and reused for every leaderboard
     * display.
     */
    private val leaderboardDialog = Dialog(activity, 2132083497)

    /**
     * Sets up the dialog and listeners, then builds the single-choice adapters before the poll
     * request, so callbacks arriving later find adapters in place.
     */
    init {
        leaderboardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        leaderboardDialog.setContentView(leaderboardBinding.rootView as LinearLayout)
        leaderboardDialog.setCanceledOnTouchOutside(true)

        titleView.setOnClickListener(PollClickListener(this, 4))
        toggleView?.setOnClickListener(PollClickListener(this, 5))

        setupAdapters()
        firebaseViewModel.getLiveClassPoll(this, key)
    }

    override fun updatePoll(model: HashMap<String, Any?>?, updateTimer: Boolean) {
        // A null model is ignored, and the previous parentModel stays in effect.
        if (model == null) return
        parentModel = model
        
        val activePollData = parentModel["active_poll_data"] as HashMap<String, Any?>?
        val config = parentModel["poll_config"] as HashMap<String, Any?>?

        if (config != null) {
            if (config["count_poll"] != null) {
                pollCount = config["count_poll"].toString().toLong()
            }
            
            // If the key is missing, both leaderboard views are hidden whatever the orientation.
            if (config["enable_leaderboard"] == null) {
                titleView.visibility = View.GONE
                toggleView?.visibility = View.GONE
            } else {
                leaderboardEnabled = config["enable_leaderboard"] as Boolean
                titleView.visibility = if (leaderboardEnabled) View.VISIBLE else View.GONE
                // The toggle is only updated in landscape; setLandscape sets its visibility when
                // the screen switches.
                if (isLandscape && toggleView != null) {
                    toggleView.visibility = if (leaderboardEnabled) View.VISIBLE else View.GONE
                }
                // Closes an open leaderboard if the config turns it off mid-session.
                if (!leaderboardEnabled && leaderboardDialog.isShowing) {
                    leaderboardDialog.dismiss()
                }
            }

            // -1L marks no selection while voting is open, -2L while voting is disabled
            val selOptions = selectedOptions
            // Only a marker selection gets rewritten, so a real vote survives changes to
            // start_polling. Example: [-1] with start_polling "0" shows the toast and becomes
            // [-2]. Because the value is compared as text, both 1 and "1" count as on.
            if (!AppUtils.isNullOrEmpty(selOptions) && config["start_polling"] != null) {
                val firstOpt = selOptions[0] as Number
                val optVal = firstOpt.toLong()
                if (optVal == -1L || optVal == -2L) {
                    if (config["start_polling"].toString().equals("1", ignoreCase = true)) {
                        selOptions.clear()
                        selOptions.add(0, -1L)
                    } else {
                        Toast.makeText(activity, "Poll Voting is disabled", Toast.LENGTH_SHORT).show()
                        selOptions.clear()
                        selOptions.add(0, -2L)
                    }
                    // Only the adapter pair for the current mode is told about the marker.
                    if (isMultipleChoice) {
                        multipleOptionsAdapter.setSelected(selOptions)
                        landscapeMultipleOptionsAdapter?.setSelected(selOptions)
                    } else {
                        singleOptionAdapter.setSelected(selOptions)
                        landscapeSingleOptionAdapter?.setSelected(selOptions)
                    }
                }
            }

            if (config["enable_private_poll"] != null) {
                val privateVal = config["enable_private_poll"] as Boolean
                isPrivatePoll = privateVal
                // A private poll hides results and stops the refresh ticker even after a vote.
                if (isPrivatePoll) {
                    if (isMultipleChoice) {
                        multipleOptionsAdapter.hideResults()
                        landscapeMultipleOptionsAdapter?.hideResults()
                    } else {
                        singleOptionAdapter.hideResults()
                        landscapeSingleOptionAdapter?.hideResults()
                    }
                    stopTicker()
                } else {
                    // In a public poll the ticker runs only after a real vote; an empty selection
                    // leaves it as it is.
                    if (!AppUtils.isNullOrEmpty(selOptions)) {
                        val num = selOptions[0] as Number
                        val k = num.toLong()
                        if (k == -1L || k == -2L) {
                            stopTicker()
                        } else {
                            startTicker()
                        }
                    }
                }
            }

            if (config["update_vote_duration"] != null) {
                updateVoteDuration = config["update_vote_duration"] as Long
            }
        }

        if (activePollData != null) {
            hasActivePoll = true
            // When updateTimer is false the countdown is left alone, but the created_at check
            // below still runs.
            if (updateTimer) {
                val pollCreatedAt = activePollData["created_at"] as Long?
                val newDuration = (activePollData["poll_duration"] as Long?)!!
                val oldDuration = pollDuration
                // diff is 0 the first time, when no duration is stored. Example: old 60000, new
                // 90000 gives diff 30000.
                val diff = if (oldDuration != 0L) newDuration - oldDuration else 0L
                pollDuration = newDuration

                AppLogger.log(pollCreatedAt, newDuration, diff, pollDuration)

                if (diff > 0L) {
                    // Together these two steps set remainingTime to timerOffset + diff; with
                    // timerOffset 0 and diff 30000 the new countdown runs 30000 ms.
                    val elapsed = remainingTime - timerOffset
                    remainingTime = remainingTime - elapsed + diff
                    AppLogger.log(remainingTime, timerOffset, elapsed)
                    countDownTimer?.cancel()
                    countDownTimer = PollCountDownTimer(this, 2, remainingTime)
                    countDownTimer?.start()
                } else if (pollDuration > 0L) {
                    // End time minus now minus the offset, capped at the full duration. Example:
                    // created 1000000, duration 60000, now 1020000, offset 0 gives 40000.
                    remainingTime = (pollCreatedAt!! + pollDuration) - System.currentTimeMillis() - timerOffset
                    AppLogger.log(remainingTime, timerOffset)
                    if (remainingTime > pollDuration) {
                        remainingTime = pollDuration
                    }
                    // A poll that has already run out starts no new timer.
                    if (remainingTime > 0L) {
                        countDownTimer?.cancel()
                        countDownTimer = PollCountDownTimer(this, 2, remainingTime)
                        countDownTimer?.start()
                    }
                } else {
                    // Reached when the duration is 0 or less and has not grown, so the timer views
                    // are hidden and the timer state is cleared.
                    timerOffset = 0L
                    pollDuration = 0L
                    remainingTime = 0L
                    mainBinding.timerView.visibility = View.INVISIBLE
                    landscapeBinding?.timerView?.visibility = View.INVISIBLE
                }
            }
            // A different created_at means a new poll, so the saved options are fetched and
            // showOptions then stores the new createdAt.
            if (createdAt != activePollData["created_at"] as Long) {
                firebaseViewModel.getSavedPollOptions(this, key)
            }
        } else {
            // With no active poll, all per-poll state is reset, the ticker stops and both poll
            // layouts are hidden.
            hasActivePoll = false
            selectedOptions = ArrayList()
            countDownTimer?.cancel()
            timerOffset = 0L
            pollDuration = 0L
            remainingTime = 0L
            optionValues = ArrayList()
            totalVotes = 0L
            stopTicker()
            landscapeBinding?.pollLayout?.let { it.visibility = View.GONE }
            mainBinding.pollLayout.visibility = View.GONE
        }
    }

    /**
     * optionIndex must parse as a Long. In multiple-choice mode the index is added to
     * selectedOptions, but the adapters are given only this one index. In single mode the index
     * replaces index 0.
     */
    override fun submitVote(optionIndex: String, optionText: String) {
        val values = ArrayList<Long>()
        val texts = ArrayList<String>()
        
        if (isMultipleChoice) {
            selectedOptions.add(optionIndex.toLong())
            values.add(optionIndex.toLong())
            texts.add(optionText)
            multipleOptionsAdapter.selected = values
            multipleOptionsAdapter.notifyDataSetChanged()
            landscapeMultipleOptionsAdapter?.selected = values
            landscapeMultipleOptionsAdapter?.notifyDataSetChanged()
        } else {
            selectedOptions.clear()
            selectedOptions.add(0, optionIndex.toLong())
            values.add(0, optionIndex.toLong())
            texts.add(0, optionText)
            // Writes to index 0 in place; showOptions always passes a non-empty selection to
            // setOptions, so the slot should exist.
            singleOptionAdapter.selected[0] = optionIndex.toLong()
            singleOptionAdapter.notifyDataSetChanged()
            landscapeSingleOptionAdapter?.selected?.set(0, optionIndex.toLong())
            landscapeSingleOptionAdapter?.notifyDataSetChanged()
        }
        
        // Sends only this vote's index and text, together with the answers, type and createdAt of
        // the poll being shown.
        firebaseViewModel.updateVotes(key, values, texts, answers, pollType, createdAt)
        startTicker()
        // Runs DelayedPollRunnable on the main thread 2000 ms after the vote is sent.
        Handler(Looper.getMainLooper()).postDelayed(
            DelayedPollRunnable(this, 26),
            2000L
        )
    }

    override fun showLeaderboard(leaderBoardList: MutableList<Any?>) {
        leaderBoardList.toString()
        AppLogger.log()
        // Stops the dialog from being shown over an activity that is finishing.
        if (activity.isFinishing) return

        if (isLandscape) {
            // The dialog takes 70% of the screen width in landscape and 90% in portrait; at 1080
            // px that is 756 or 972.
            leaderboardDialog.window!!.setLayout((activity.resources.displayMetrics.widthPixels * 0.7).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            leaderboardDialog.window!!.setLayout((activity.resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        
        leaderboardDialog.show()

        // Pad the list to ten entries
        if (leaderBoardList.size != 10) {
            // Nulls are added to the caller's list in place until it holds ten items; a longer
            // list is left as it is.
            for (i in leaderBoardList.size until 10) {
                leaderBoardList.add(null)
            }
        }
        // Shown as a two-column vertical grid.
        val adapter = LeaderboardAdapter(leaderBoardList, 3)
        val holder = leaderboardBinding
        (holder.recyclerView as RecyclerView).layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        (holder.recyclerView as RecyclerView).adapter = adapter
    }

    /**
     * totalOptions says how many option_i keys to read. Example: 3 options with 4, 1 and 5 votes
     * give totalVotes 10 and optionValues [4, 1, 5].
     */
    override fun updateResults(map: HashMap<String, Any?>?) {
        if (map == null) return
        try {
            totalVotes = 0L
            optionValues = ArrayList()
            val totalOptionsStr = map["totalOptions"].toString()
            val totalOptions = totalOptionsStr.toInt()
            for (i in 0 until totalOptions) {
                totalVotes += map["option_$i"].toString().toLong()
                optionValues.add(map["option_$i"].toString().toLong())
            }
            if (isMultipleChoice) {
                multipleOptionsAdapter.updateResults(totalVotes, optionValues)
                landscapeMultipleOptionsAdapter?.updateResults(totalVotes, optionValues)
            } else {
                singleOptionAdapter.updateResults(totalVotes, optionValues)
                landscapeSingleOptionAdapter?.updateResults(totalVotes, optionValues)
            }
        } catch (e: Exception) {
            e.stackTrace
            AppLogger.log()
        }
    }

    override fun showOptions(options: List<Any?>) {
        // The saved selection from the server replaces the local one, so a vote in an earlier
        // poll is not carried over; a saved vote also starts the refresh ticker.
        selectedOptions = ArrayList(options)
        if (!AppUtils.isNullOrEmpty(options)) {
            startTicker()
        }
        
        try {
            with(mainBinding) {
                // The elvis return leaves showOptions entirely when there is no active poll data.
                val activePollData = parentModel["active_poll_data"] as HashMap<String, Any?>? ?: return
                AppLogger.log()
                createdAt = activePollData["created_at"] as Long
                
                pollLayout.visibility = View.VISIBLE
                if (isLandscape) {
                    landscapeBinding?.pollLayout?.visibility = View.VISIBLE
                }
                
                val selOpts = selectedOptions
                // An empty selection becomes the -1L marker, so index 0 always exists for the
                // adapters and for updatePoll's marker check.
                if (AppUtils.isNullOrEmpty(selOpts)) {
                    selectedOptions.add(-1L)
                }
                
                if (activePollData["type"] != null) {
                    pollType = activePollData["type"].toString()
                    // Any type other than single_correct switches to multiple choice, and a later
                    // single_correct poll switches back.
                    isMultipleChoice = activePollData["type"] != "single_correct"
                }
                // The adapters are rebuilt here, once the type is read, because isMultipleChoice
                // may have changed since they were last created.
                setupAdapters()
                
                // Shows the options expanded, with the arrow turned and the list visible, each
                // time a poll's options load.
                arrowIcon.rotation = 180.0f
                optionsRecycler.visibility = View.VISIBLE
                landscapeBinding?.arrowIcon?.rotation = 180.0f
                landscapeBinding?.optionsRecycler?.visibility = View.VISIBLE
                
                if (activePollData["question"] != null) {
                    questionText.text = activePollData["question"].toString()
                    landscapeBinding?.questionText?.text = activePollData["question"].toString()
                }
                
                if (activePollData["options"] != null) {
                    val answersList = activePollData["answer"] as List<Any?>?
                    answers = if (answersList != null) ArrayList(answersList) else null
                    
                    val optionsData = activePollData["options"] as List<Any?>
                    val optionsList = ArrayList<LivePollOptionModel>()
                    // Every option is wrapped together with the same answer list.
                    for (i in optionsData.indices) {
                        optionsList.add(LivePollOptionModel(optionsData[i], answers))
                    }
                    
                    if (!AppUtils.isNullOrEmpty(optionsList)) {
                        if (isMultipleChoice) {
                            multipleOptionsAdapter.setOptions(optionsList, selectedOptions)
                        } else {
                            singleOptionAdapter.setOptions(optionsList, selectedOptions)
                        }
                        
                        landscapeBinding?.let {
                            // Uses one grid column per option, so all options fit on one row; this
                            // replaces the four-column layout set in setupAdapters.
                            it.optionsRecycler.layoutManager = GridLayoutManager(activity, optionsList.size)
                            if (isMultipleChoice) {
                                landscapeMultipleOptionsAdapter?.setOptions(optionsList, selectedOptions)
                            } else {
                                landscapeSingleOptionAdapter?.setOptions(optionsList, selectedOptions)
                            }
                        }
                    }
                }
                
                // Listeners are attached again on every load, each with its own code.
                arrowIcon.setOnClickListener(PollClickListener(this@LivePollManager, 0))
                questionText.setOnClickListener(PollClickListener(this@LivePollManager, 1))
                landscapeBinding?.arrowIcon?.setOnClickListener(PollClickListener(this@LivePollManager, 2))
                landscapeBinding?.questionText?.setOnClickListener(PollClickListener(this@LivePollManager, 3))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log()
        }
    }

    fun startTicker() {
        // Does nothing for a private poll or when the ticker is already running. Otherwise it runs
        // the first step at once on the calling thread.
        if (!isPrivatePoll && tickHandler == null && tickRunnable == null) {
            tickHandler = Handler(Looper.getMainLooper())
            tickRunnable = DelayedStepRunnable(this, 14)
            tickRunnable?.run()
        }
    }

    /**
     * Makes new adapters for the current mode on every call and attaches them, replacing the
     * previous ones. The first flag is true for single choice, and the second is true for the
     * landscape copy.
     */
    private fun setupAdapters() {
        with(mainBinding) {
            Helpers.setVerticalLayout(optionsRecycler)
            if (isMultipleChoice) {
                multipleOptionsAdapter = PollOptionAdapter(this@LivePollManager, false, false)
                optionsRecycler.adapter = multipleOptionsAdapter
            } else {
                singleOptionAdapter = PollOptionAdapter(this@LivePollManager, true, false)
                optionsRecycler.adapter = singleOptionAdapter
            }
            
            landscapeBinding?.let {
                // Four columns by default, until showOptions sets the column count to the number
                // of options.
                it.optionsRecycler.layoutManager = GridLayoutManager(activity, 4)
                if (isMultipleChoice) {
                    landscapeMultipleOptionsAdapter = PollOptionAdapter(this@LivePollManager, false, true)
                    it.optionsRecycler.adapter = landscapeMultipleOptionsAdapter
                } else {
                    landscapeSingleOptionAdapter = PollOptionAdapter(this@LivePollManager, true, true)
                    it.optionsRecycler.adapter = landscapeSingleOptionAdapter
                }
            }
        }
    }

    /**
     * The landscape layout shows only during an active poll, and the toggle only while the
     * leaderboard is enabled.
     */
    fun setLandscape() {
        isLandscape = true
        landscapeBinding?.pollLayout?.visibility = if (hasActivePoll) View.VISIBLE else View.GONE
        toggleView?.visibility = if (leaderboardEnabled) View.VISIBLE else View.GONE
    }

    fun stopTicker() {
        // Callbacks are removed only when both fields are set, but both are always cleared
        // afterwards, so startTicker can start again.
        if (tickHandler != null && tickRunnable != null) {
            tickHandler?.removeCallbacks(tickRunnable!!)
            tickHandler?.removeCallbacksAndMessages(null)
        }
        tickHandler = null
        tickRunnable = null
    }
}
