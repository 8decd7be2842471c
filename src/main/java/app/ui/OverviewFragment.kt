/*
 * Shows the result of one finished test: score and accuracy, a pie of correct, incorrect and
 * unattempted counts, how the time was split, rank, a comparison with the average and the topper,
 * top scorers and per-outcome question lists. onViewCreated reads an OverviewEntity from the
 * arguments and the selected test title from TestViewModel, fills the summary views, then starts
 * the rank, analysis and top-scorer requests with this fragment as the listener. The listener
 * overrides showAnalysis, showRank, setList and setEmptyList fill the remaining views, and every
 * method writes into the one nullable binding that onCreateView creates. selectTab swaps a
 * ResultListFragment into a child container using list fields that must be set before it runs.
 * formatDuration, timeToMinutes, timeToSeconds and findRankForMarks turn seconds, "HH:mm:ss"
 * strings and the rank table into displayed values.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.poll.AppConfig
import app.ui.binding.FragmentBinding
import com.tornevo.core.R
import com.tornevo.core.activity.TestResultActivity
import com.tornevo.core.adapter.AdapterUtils
import com.tornevo.core.adapter.SectionOverviewAdapter
import com.tornevo.core.adapter.TopScorerAdapter
import com.tornevo.core.model.OverviewEntity
import com.tornevo.core.model.RankModel
import com.tornevo.core.model.RankPredictor
import com.tornevo.core.model.SectionOverviewEntity
import com.tornevo.core.model.TestAnalysisModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.TestViewModel
import com.bumptech.glide.Glide
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.jjoe64.graphview.series.DataPoint
import com.jjoe64.graphview.series.LineGraphSeries
import app.download.DownloadUnzipHelper
import listener.AnalysisListener
import listener.RankListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Implements AnalysisListener and RankListener so the view model calls in onViewCreated can take
 * this fragment directly as their callback target; the chart listener is registered on the marks
 * pie chart only.
 */
class OverviewFragment : BaseFragment(), AnalysisListener, OnChartValueSelectedListener, RankListener {
    /**
     * Null until onCreateView runs. Almost every method reads it with !!, so any of them called
     * while no view exists throws; only setEmptyList, setList, selectTab and a few blocks use a
     * safe call or an early return instead.
     */
    @JvmField var binding: FragmentBinding? = null
    /**
     * Set once in onViewCreated from the "entity" argument and read again by showAnalysis to
     * compare this attempt with the average and topper figures.
     */
    private var entity: OverviewEntity? = null
    private var viewModel: TestViewModel? = null
    /**
     * The hosting activity, used only to change the toolbar title.
     */
    private var activity: TestResultActivity? = null
    /**
     * Always the same object as this; it is assigned in onCreateView and handed to the view model
     * as the rank and analysis callback.
     */
    private var self: OverviewFragment? = null
    /**
     * Together with maxIndex this decides whether attemptIcon is shown: only when both are equal
     * and above zero. Both must be set before onViewCreated runs to take effect.
     */
    var selectedIndex: Int = 0
    var maxIndex: Int = 0
    /**
     * Must be assigned before onViewCreated whenever top scorers are enabled, because it is passed
     * to fetchTopScorers there; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var testPaperId: String
    /**
     * Read only in onViewCreated, so it has to be set before the view is created; when false the
     * tab strip is hidden and selectTab is never called from here.
     */
    var showQuestionTabs: Boolean = false

    /**
     * These three AppConfig flags are read once when the fragment instance is built, so a config
     * change afterwards only affects fragments created later.
     */
    private val showExtraButtons = AppConfig.isExtraButtonsShown()
    private val showOverviewCard = AppConfig.isOverviewCardShown()
    private val showTopScorers = AppConfig.isTopScorersShown()

    private companion object {
        // Tab ids accepted by selectTab; any other value only shows a toast and changes no view.
        const val TAB_CORRECT          = 1
        const val TAB_INCORRECT        = 2
        const val TAB_UNATTEMPTED      = 3
        // A tab list of this many items or more shows the viewMore button: 9 items keep it hidden,
        // 10 show it.
        const val VIEW_MORE_THRESHOLD  = 10
        // A time share, in whole percent, counts as dominant at this value or above; it picks
        // which label leads the time strip.
        const val STACK_MIN_PERCENT    = 50.0f
        // Three colours, one per pie entry, in the order the entries are added: correct,
        // incorrect, unattempted.
        val CHART_COLORS_LIGHT         = intArrayOf(
            Color.parseColor("#30e162"),
            Color.parseColor("#f36459"),
            Color.parseColor("#BDBDBD")
        )
        val CHART_COLORS_DARK          = intArrayOf(
            Color.parseColor("#43A047"),
            Color.parseColor("#E53935"),
            Color.parseColor("#26C6DA")
        )
    }

    var currentTab: Int = TAB_CORRECT
    /**
     * Each outcome has an item list and a matching solution list; selectTab passes the pair for
     * the chosen tab, plus the shared optionLabels and optionValues, to a new ResultListFragment.
     * They start empty, so a tab shows its empty layout until a caller fills them.
     */
    var correctItems:         List<Any> = ArrayList()
    var correctSolutions:     List<Any> = ArrayList()
    var incorrectItems:       List<Any> = ArrayList()
    var incorrectSolutions:   List<Any> = ArrayList()
    var unattemptedItems:     List<Any> = ArrayList()
    var unattemptedSolutions: List<Any> = ArrayList()
    var optionLabels:         ArrayList<Any> = ArrayList()
    var optionValues:         ArrayList<Any> = ArrayList()

    // Slice colours in entry order: correct, incorrect, unattempted.
    private val chartColors = if (AppConfig.isDarkMode()) CHART_COLORS_DARK else CHART_COLORS_LIGHT

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated with no parent and without attaching; the fragment manager attaches the
        // returned root view itself.
        binding = FragmentBinding.inflate(layoutInflater, null, false)
        self = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with
        // the activity or sibling fragments.
        viewModel = ViewModelProvider(this).get(TestViewModel::class.java)
        // requireArguments throws IllegalStateException when no arguments were set, and the cast
        // to a non-null type throws when the "entity" key is absent.
        entity = requireArguments().get("entity") as OverviewEntity
        // A null host stays null here, but a host of any other activity type makes this cast throw
        // ClassCastException.
        activity = getActivity() as TestResultActivity?

        if (!showOverviewCard) binding!!.overviewLayout.setVisibility(View.GONE)

        dismissPleaseWaitDialog()

        entity?.let { safeEntity ->
            safeEntity.toString()
            Q6.a_2.c()
            // Accuracy is the share of correct answers among answered ones and ignores unattempted
            // questions: 30 correct and 10 incorrect give 30 * 100 / 40 = 75.0. The correctCount >
            // 0 guard keeps it at 0.0 when nothing was answered, so the denominator is never zero.
            val correctCount   = safeEntity.correct
            val incorrectCount = safeEntity.incorrect
            var correctPercent = 0.0
            if (correctCount > 0) {
                val denominator = (correctCount + incorrectCount).toDouble()
                correctPercent = (correctCount * 100.0) / denominator
            }
            val roundedPercent = AppUtils.roundPercent(correctPercent)

            // Score is shown as "score/total" using whatever number formatting the entity fields
            // carry.
            binding!!.scoreText.setText("${safeEntity.score}/${safeEntity.total}")
            binding!!.correctCountText.setText("" + safeEntity.correct)
            binding!!.incorrectCountText.setText("" + safeEntity.incorrect)
            binding!!.unattemptedCountText.setText("" + safeEntity.unattempted)
            binding!!.percentText.setText("$roundedPercent%")
            // The entity keeps times in seconds; formatDuration turns each into hours, minutes and
            // seconds text.
            binding!!.totalTimeText.setText(formatDuration(safeEntity.totalTimeConsumed.toLong()))
            binding!!.correctTimeText.setText(formatDuration(safeEntity.correctAnswerTimeConsumed.toLong()))
            binding!!.incorrectTimeText.setText(formatDuration(safeEntity.wrongAnswerTimeConsumed.toLong()))
            binding!!.unattemptedTimeText.setText(formatDuration(safeEntity.unAttemptedAnswerTimeConsumed.toLong()))

            // The test title is read from the view model and used without a null check, so the
            // telegram and cutoff checks below need it to be present.
            val testTitle = viewModel!!.selectedTestTitle
            if (AppUtils.isEmptyString(testTitle.telegramLink) ||
                testTitle.telegramScore == "-1" || testTitle.telegramScore == "0.00" || testTitle.telegramScore == "0") {
                binding!!.telegramLayout.setVisibility(View.GONE)
            } else if (safeEntity.score >= testTitle.telegramScore.toDouble()) {
                binding!!.telegramLayout.setVisibility(View.VISIBLE)
                binding!!.actionsLayout.setVisibility(View.VISIBLE)
                // The same OverviewClickListener type serves several views here; the last
                // argument, 2 for this view and 0 for overviewLayout, is the only difference
                // between them.
                binding!!.telegramLayout.setOnClickListener(OverviewClickListener(testTitle, this, 2))
            } else {
                binding!!.telegramLayout.setVisibility(View.GONE)
            }

            // Same rule as the telegram card: with cutoff "35", a score of 35 or more shows the
            // qualified text, anything less hides it.
            if (AppUtils.isEmptyString(testTitle.cutoffScore) ||
                testTitle.cutoffScore == "-1" || testTitle.cutoffScore == "0.00" || testTitle.cutoffScore == "0") {
                binding!!.cutoffText.setVisibility(View.GONE)
            } else if (safeEntity.score >= testTitle.cutoffScore.toDouble()) {
                binding!!.cutoffText.setVisibility(View.VISIBLE)
                binding!!.cutoffText.setText(AppUtils.getStringRes(R.string.centers_qualified))
            } else {
                binding!!.cutoffText.setVisibility(View.GONE)
            }

            // Icon and text are toggled together so the extra button never shows half of itself.
            if (showExtraButtons) {
                binding!!.extraButtonIcon.setVisibility(View.VISIBLE)
                binding!!.extraButtonText.setVisibility(View.VISIBLE)
            } else {
                binding!!.extraButtonIcon.setVisibility(View.GONE)
                binding!!.extraButtonText.setVisibility(View.GONE)
            }

            // The section list and its heading appear only when the entity carries section
            // results.
            if (AppUtils.isListEmpty(safeEntity.sectionOverviewEntityArrayList)) {
                binding!!.sectionTitle.setVisibility(View.GONE)
            } else {
                binding!!.sectionTitle.setVisibility(View.VISIBLE)
                val sections: ArrayList<SectionOverviewEntity> = safeEntity.sectionOverviewEntityArrayList
                val sectionAdapter = SectionOverviewAdapter(sections)
                binding!!.sectionRv.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
                binding!!.sectionRv.setAdapter(sectionAdapter)
                // The adapter is new, so this notify only forces a first full bind.
                sectionAdapter.notifyDataSetChanged()
            }

            // The sum of all three counts, so a test where every question was left unattempted
            // still draws the chart with a single grey or cyan slice.
            val attempted        = safeEntity.correct + safeEntity.incorrect + safeEntity.unattempted
            val pieColors: IntArray = chartColors

            if (attempted > 0) {
                binding!!.marksPieChart.setVisibility(View.VISIBLE)
                binding?.let { pieBinding ->
                    val chart = pieBinding.marksPieChart
                    // With percent values on, MPAndroidChart shows each slice as its share of the
                    // total instead of the raw count.
                    chart.setUsePercentValues(true)
                    chart.description.isEnabled = false
                    chart.setExtraOffsets(5.0f, 10.0f, 5.0f, 5.0f)
                    chart.setDragDecelerationFrictionCoef(0.95f)
                    chart.setDrawHoleEnabled(true)
                    chart.setHoleColor(Color.WHITE)
                    chart.setTransparentCircleColor(Color.WHITE)
                    // An opaque white ring from radius 58 to 61 percent sits between the hole and
                    // the slices.
                    chart.setTransparentCircleAlpha(255)
                    chart.setHoleRadius(58.0f)
                    chart.setTransparentCircleRadius(61.0f)
                    chart.setDrawCenterText(true)
                    chart.setRotationAngle(0.0f)
                    chart.setRotationEnabled(true)
                    chart.setHighlightPerTapEnabled(true)
                    // Taps on slices are delivered to this fragment as the chart listener.
                    chart.setOnChartValueSelectedListener(this)
                    chart.animateY(1400, Easing.EaseInOutQuad)
                    chart.legend.isEnabled = false
                    chart.setEntryLabelColor(Color.WHITE)
                    chart.setEntryLabelTextSize(12.0f)
                    // Entry order has to stay correct, incorrect, unattempted so each slice takes
                    // the matching colour from chartColors.
                    val entries = ArrayList<PieEntry>()
                    entries.add(PieEntry(safeEntity.correct.toFloat()))
                    entries.add(PieEntry(safeEntity.incorrect.toFloat()))
                    entries.add(PieEntry(safeEntity.unattempted.toFloat()))
                    val dataSet = PieDataSet(entries, "")
                    dataSet.setDrawIcons(false)
                    dataSet.setSliceSpace(0.0f)
                    // The icon offset is adjusted although icons are switched off just above, so
                    // it has no visible effect while drawIcons stays false.
                    val _legend = dataSet.iconsOffset
                    _legend.x = 0.0f
                    _legend.y = 40.0f
                    dataSet.setColors(*pieColors)
                    // A selection shift of 0 keeps a tapped slice from moving outward.
                    dataSet.setSelectionShift(Utils.convertDpToPixel(0.0f))
                    val legacyData = PieData(dataSet)
                    // Colour 0 is fully transparent, so the percentage values are drawn invisibly
                    // and only the slice colours are seen.
                    legacyData.setValueTextColor(0)
                    binding?.let { dataBinding ->
                        val dataChart = dataBinding.marksPieChart
                        // Clearing highlights after setting data starts the chart with no slice
                        // selected; invalidate then redraws it.
                        dataChart.setData(legacyData)
                        dataChart.highlightValues(null)
                        dataChart.invalidate()
                    }
                }
            } else {
                binding!!.marksPieChart.setVisibility(View.GONE)
            }

            // The time section appears only when some time was recorded; a total of 0 also keeps
            // the divisions below from dividing by zero.
            if (safeEntity.totalTimeConsumed > 0) {
                binding!!.timeCard.setVisibility(View.VISIBLE)
                val barEntries = ArrayList<PieEntry>()
                val correctPct: Float
                val wrongPct: Float
                val unattemptPct: Float
                // When no time was spent on any answer, all three shares are 0. That lands in the
                // all-zero fallback below: the strip is hidden and the bar is labelled as skipped.
                if (safeEntity.correctAnswerTimeConsumed != 0 || safeEntity.wrongAnswerTimeConsumed != 0 || safeEntity.unAttemptedAnswerTimeConsumed != 0) {
                    // Each share is whole-number division of seconds, so fractions are dropped:
                    // 90, 70 and 40 seconds of 200 give 45, 35 and 20. Because of the truncation
                    // the three shares can add up to less than 100.
                    correctPct  = ((safeEntity.correctAnswerTimeConsumed * 100) / safeEntity.totalTimeConsumed).toFloat()
                    wrongPct    = ((safeEntity.wrongAnswerTimeConsumed * 100) / safeEntity.totalTimeConsumed).toFloat()
                    unattemptPct = ((safeEntity.unAttemptedAnswerTimeConsumed * 100) / safeEntity.totalTimeConsumed).toFloat()
                } else {
                    correctPct = 0.0f; wrongPct = 0.0f; unattemptPct = 0.0f
                }

                Q6.a_2.c()
                val colorCorrect  = ContextCompat.getColor(requireContext(), R.color.green)
                val colorWrong    = ContextCompat.getColor(requireContext(), R.color.okColor)
                val colorSkipped  = ContextCompat.getColor(requireContext(), R.color.skipColor)

                val mainBinding = binding
                if (mainBinding != null) {
                    // Both cards must sit inside a LinearLayout, because their layout params are
                    // cast to LinearLayout.LayoutParams and any other parent type throws
                    // ClassCastException.
                    val layoutParams  = mainBinding.secondaryTimeCard.layoutParams as LinearLayout.LayoutParams
                    val layoutParams2 = mainBinding.tertiaryTimeCard.layoutParams as LinearLayout.LayoutParams
                    // label belongs to the secondary card, label2 to the tertiary card and label3
                    // to the primary slot; weights are set only on the secondary and tertiary
                    // cards.
                    val label = mainBinding.secondaryTimeLabel
                    val label2 = mainBinding.tertiaryTimeLabel
                    val label3 = mainBinding.primaryTimeLabel

                    // The share that takes at least half of the time goes first; the larger of the other two gets more room.
                    when {
                        // Example: 120 correct, 50 wrong and 30 skipped seconds of 200 give 60, 25
                        // and 15, so this branch runs, correct leads, and since 25 > 15 the
                        // tertiary card holding "wrong" gets weight 3 against 1.
                        correctPct >= STACK_MIN_PERCENT &&
                                wrongPct < STACK_MIN_PERCENT && unattemptPct < STACK_MIN_PERCENT -> {
                            label3.setText(AppUtils.getStringRes(R.string.correct))
                            label3.setBackgroundColor(colorCorrect)
                            label.setText(AppUtils.getStringRes(R.string.skipped))
                            label.setBackgroundColor(colorSkipped)
                            label2.setText(AppUtils.getStringRes(R.string.wrong))
                            label2.setBackgroundColor(colorWrong)
                            if (wrongPct > unattemptPct) {
                                layoutParams.weight = 1.0f
                                mainBinding.secondaryTimeCard.setLayoutParams(layoutParams)
                                layoutParams2.weight = 3.0f
                                mainBinding.tertiaryTimeCard.setLayoutParams(layoutParams2)
                            } else {
                                layoutParams.weight = 3.0f
                                mainBinding.secondaryTimeCard.setLayoutParams(layoutParams)
                                layoutParams2.weight = 1.0f
                                mainBinding.tertiaryTimeCard.setLayoutParams(layoutParams2)
                            }
                        }
                        // Wrong leads here; correct sits on the tertiary card, so correctPct >
                        // unattemptPct gives that card weight 3.
                        wrongPct >= STACK_MIN_PERCENT &&
                                correctPct < STACK_MIN_PERCENT && unattemptPct < STACK_MIN_PERCENT -> {
                            label3.setText(AppUtils.getStringRes(R.string.wrong))
                            label3.setBackgroundColor(colorWrong)
                            label.setText(AppUtils.getStringRes(R.string.skipped))
                            label.setBackgroundColor(colorSkipped)
                            label2.setText(AppUtils.getStringRes(R.string.correct))
                            label2.setBackgroundColor(colorCorrect)
                            if (correctPct > unattemptPct) {
                                layoutParams.weight = 1.0f
                                mainBinding.secondaryTimeCard.setLayoutParams(layoutParams)
                                layoutParams2.weight = 3.0f
                                mainBinding.tertiaryTimeCard.setLayoutParams(layoutParams2)
                            } else {
                                layoutParams.weight = 3.0f
                                mainBinding.secondaryTimeCard.setLayoutParams(layoutParams)
                                layoutParams2.weight = 1.0f
                                mainBinding.tertiaryTimeCard.setLayoutParams(layoutParams2)
                            }
                        }
                        // Skipped leads here and the other two swap places: correct goes on the
                        // secondary card and wrong on the tertiary. That is why the comparison is
                        // correctPct < wrongPct: a larger wrong share gives its tertiary card
                        // weight 3.
                        unattemptPct >= STACK_MIN_PERCENT &&
                                correctPct < STACK_MIN_PERCENT && wrongPct < STACK_MIN_PERCENT -> {
                            label3.setText(AppUtils.getStringRes(R.string.skipped))
                            label3.setBackgroundColor(colorSkipped)
                            label.setText(AppUtils.getStringRes(R.string.correct))
                            label.setBackgroundColor(colorCorrect)
                            label2.setText(AppUtils.getStringRes(R.string.wrong))
                            label2.setBackgroundColor(colorWrong)
                            if (correctPct < wrongPct) {
                                layoutParams.weight = 1.0f
                                mainBinding.secondaryTimeCard.setLayoutParams(layoutParams)
                                layoutParams2.weight = 3.0f
                                mainBinding.tertiaryTimeCard.setLayoutParams(layoutParams2)
                            } else {
                                layoutParams.weight = 3.0f
                                mainBinding.secondaryTimeCard.setLayoutParams(layoutParams)
                                layoutParams2.weight = 1.0f
                                mainBinding.tertiaryTimeCard.setLayoutParams(layoutParams2)
                            }
                        }
                        else -> {
                            // Reached when no share is dominant on its own, including a 50/50 tie
                            // such as 100 correct and 100 wrong seconds of 200, where two shares
                            // reach the threshold and every earlier condition fails.
                            val topStrip2 = mainBinding.otherTimeLayout
                            when {
                                // All shares are zero when no per-answer time was recorded, or
                                // when each answer time is under one percent of the total after
                                // truncation.
                                correctPct == 0.0f && wrongPct == 0.0f && unattemptPct == 0.0f -> {
                                    topStrip2.setVisibility(View.GONE)
                                    label3.setText(AppUtils.getStringRes(R.string.skipped))
                                    label3.setBackgroundColor(colorSkipped)
                                }
                                // A single non-zero share can land here below 50: 40 correct
                                // seconds of a 100 second total give 40, 0 and 0, so no earlier
                                // branch matches and only the primary label shows "correct".
                                correctPct != 0.0f && wrongPct == 0.0f && unattemptPct == 0.0f -> {
                                    topStrip2.setVisibility(View.GONE)
                                    label3.setText(AppUtils.getStringRes(R.string.correct))
                                    label3.setBackgroundColor(colorCorrect)
                                }
                                correctPct == 0.0f && wrongPct != 0.0f && unattemptPct == 0.0f -> {
                                    topStrip2.setVisibility(View.GONE)
                                    label3.setText(AppUtils.getStringRes(R.string.wrong))
                                    label3.setBackgroundColor(colorWrong)
                                }
                                correctPct == 0.0f && wrongPct == 0.0f && unattemptPct != 0.0f -> {
                                    topStrip2.setVisibility(View.GONE)
                                    label3.setText(AppUtils.getStringRes(R.string.skipped))
                                    label3.setBackgroundColor(colorSkipped)
                                }
                                else -> {
                                    label3.setText(AppUtils.getStringRes(R.string.correct))
                                    label3.setBackgroundColor(colorCorrect)
                                    label.setText(AppUtils.getStringRes(R.string.skipped))
                                    label.setBackgroundColor(colorSkipped)
                                    label2.setText(AppUtils.getStringRes(R.string.wrong))
                                    label2.setBackgroundColor(colorWrong)
                                    layoutParams.weight  = 2.0f
                                    mainBinding.secondaryTimeCard.setLayoutParams(layoutParams)
                                    layoutParams2.weight = 2.0f
                                    mainBinding.tertiaryTimeCard.setLayoutParams(layoutParams2)
                                }
                            }
                        }
                    }

                    val card        = mainBinding.timeChartCard
                    val cardFallback = mainBinding.timeCard
                    // In dark mode only timeCard stays visible and the time pie is never filled;
                    // in light mode the chart card replaces it.
                    if (AppConfig.isDarkMode()) {
                        cardFallback.setVisibility(View.VISIBLE)
                        card.setVisibility(View.GONE)
                    } else {
                        cardFallback.setVisibility(View.GONE)
                        card.setVisibility(View.VISIBLE)
                        // These entries reuse the same three colours as the marks pie, so their
                        // order must stay correct, incorrect, unattempted.
                        barEntries.add(PieEntry(correctPct, "Correct"))
                        barEntries.add(PieEntry(wrongPct, "Incorrect"))
                        barEntries.add(PieEntry(unattemptPct, "Unattempted"))
                        val barDataSet = PieDataSet(barEntries, "")
                        barDataSet.setSliceSpace(0.0f)
                        barDataSet.setSelectionShift(Utils.convertDpToPixel(5.0f))
                        barDataSet.setColors(*pieColors)
                        val barChartData = PieData(barDataSet)
                        // Values are formatted, then given zero text size and drawing is switched
                        // off for each data set, so nothing is printed on the slices.
                        barChartData.setValueFormatter(ChartValueFormatter(4))
                        barChartData.setValueTextSize(0.0f)
                        barChartData.setValueTextColor(Color.WHITE)
                        for (chartDataSet in barChartData.dataSets) chartDataSet.setDrawValues(false)
                        binding!!.timePieChart.setData(barChartData)
                        binding!!.timePieChart.invalidate()
                    }
                }
            } else {
                binding!!.timeCard.setVisibility(View.GONE)
            }

            binding!!.overviewLayout.setOnClickListener(OverviewClickListener(testTitle, this, 0))
            // Any exception thrown while starting the rank request is printed and swallowed, so
            // the rest of view setup still runs.
            try {
                val rankTitle = viewModel!!.selectedTestTitle
                // The request takes this fragment, which implements RankListener, together with
                // the score the rank should be computed for.
                viewModel!!.getTestRank(self, safeEntity.score)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Everything from here runs whether or not the entity block did.
        val selectedTestTitle = viewModel!!.selectedTestTitle
        if (getActivity() is TestResultActivity) {
            // If the selected title is null this passes the text "null", because toString is
            // called on a null String?.
            activity?.changeToolbarTitle(selectedTestTitle?.title.toString())
        }
        // Throws NullPointerException when the view model has no selected test title.
        val testTitle: TestTitleModel = selectedTestTitle!!
        binding!!.actionsLayout.setVisibility(View.VISIBLE)
        // The video button shows only when a video link exists and showSolutionsVideo is exactly
        // "1"; any other flag value hides it.
        binding!!.solutionVideoButton.setVisibility(
            if (!AppUtils.isEmptyString(testTitle.testSolutionsVideo) && "1" == testTitle.showSolutionsVideo) View.VISIBLE
            else View.GONE
        )
        binding!!.solutionVideoButton.setOnClickListener(ActionClickListener(this, 1))
        binding!!.actionsLayout.setVisibility(View.VISIBLE)
        // Both checks here are on showSolutionsPdf itself, so the button shows only when that flag
        // equals "1".
        binding!!.solutionPdfButton.setVisibility(
            if (!AppUtils.isEmptyString(testTitle.showSolutionsPdf) && "1" == testTitle.showSolutionsPdf) View.VISIBLE
            else View.GONE
        )
        binding!!.solutionPdfButton.setOnClickListener(OverviewClickListener(this, testTitle))
        // The solution image loads through Glide bound to this fragment, so the load stops when
        // the fragment is destroyed.
        if (!AppUtils.isEmptyString(testTitle.showSolutionsImage) && testTitle.showSolutionsImage == "1") {
            binding!!.solutionImage.setVisibility(View.VISIBLE)
            Glide.with(this).load(testTitle.testSolutionsImage).into(binding!!.solutionImage)
        } else {
            binding!!.solutionImage.setVisibility(View.GONE)
        }
        // Each of these views gets an ActionClickListener with its own number from 1 to 7, and the
        // top scorers "view all" link gets 0 in setList.
        binding!!.detailsLayout.setOnClickListener(ActionClickListener(this, 2))
        binding!!.viewMore.setOnClickListener(ActionClickListener(this, 3))
        // With maxIndex 2, selectedIndex 2 shows the icon and 1 hides it; when both are 0 it stays
        // hidden.
        if (selectedIndex == maxIndex && selectedIndex > 0) {
            binding!!.attemptIcon.setVisibility(View.VISIBLE)
        } else {
            binding!!.attemptIcon.setVisibility(View.GONE)
        }
        binding!!.attemptIcon.setOnClickListener(ActionClickListener(this, 4))
        // Starts the analysis request with this fragment, which implements AnalysisListener, as
        // the callback target.
        viewModel!!.testAnalysisUrl(self)
        binding?.let { tailBinding ->
            if (!showQuestionTabs) {
                tailBinding.questionTabsLayout.setVisibility(View.GONE)
            } else {
                tailBinding.questionTabsLayout.setVisibility(View.VISIBLE)
                tailBinding.correctCard.setOnClickListener(ActionClickListener(this, 5))
                tailBinding.incorrectCard.setOnClickListener(ActionClickListener(this, 6))
                tailBinding.unattemptCard.setOnClickListener(ActionClickListener(this, 7))
                // The tab strip always opens on the correct tab, which also loads its list into
                // the child container.
                selectTab(TAB_CORRECT)
            }
            if (showTopScorers) {
                tailBinding.topScorersCard.setVisibility(View.VISIBLE)
                // testPaperId must already be set here; its value goes to the top scorers request
                // with this fragment as the target.
                viewModel?.fetchTopScorers(testPaperId, this)
            } else {
                tailBinding.topScorersCard.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Fills the analysis panel: the marks distribution graph, the rank predictor picker and the
     * user, average and topper comparison bars.
     */
    override fun showAnalysis(testAnalysisModel: TestAnalysisModel) {
        binding!!.analysisLayout.root.setVisibility(View.VISIBLE)
        testAnalysisModel.toString()
        Q6.a_2.c()
        binding!!.analysisLayout.marksGraph.setTitle("Marks Distribution")
        binding!!.analysisLayout.marksGraph.setTitleColor(ContextCompat.getColor(requireContext(), R.color.textColor))
        binding!!.analysisLayout.marksGraph.setTitleTextSize(12.0f)

        // The line is drawn only when the distribution has exactly 10 buckets, each plotted as
        // upper mark bound against student count; any other size hides the graph card and its
        // title.
        if (testAnalysisModel.marksDistData.getData().size == 10) {
            binding!!.analysisLayout.marksGraphCard.setVisibility(View.VISIBLE)
            binding!!.analysisLayout.marksGraphTitle.setVisibility(View.VISIBLE)
            val series = LineGraphSeries(arrayOf(
                DataPoint(
                    testAnalysisModel.marksDistData.getData()[0].toMarks.toDouble(),
                    testAnalysisModel.marksDistData.getData()[0].count.toDouble()),
                DataPoint(
                    testAnalysisModel.marksDistData.getData()[1].toMarks.toDouble(),
                    testAnalysisModel.marksDistData.getData()[1].count.toDouble()),
                DataPoint(
                    testAnalysisModel.marksDistData.getData()[2].toMarks.toDouble(),
                    testAnalysisModel.marksDistData.getData()[2].count.toDouble()),
                DataPoint(
                    testAnalysisModel.marksDistData.getData()[3].toMarks.toDouble(),
                    testAnalysisModel.marksDistData.getData()[3].count.toDouble()),
                DataPoint(
                    testAnalysisModel.marksDistData.getData()[4].toMarks.toDouble(),
                    testAnalysisModel.marksDistData.getData()[4].count.toDouble()),
                DataPoint(
                    testAnalysisModel.marksDistData.getData()[5].toMarks.toDouble(),
                    testAnalysisModel.marksDistData.getData()[5].count.toDouble()),
                DataPoint(
                    testAnalysisModel.marksDistData.getData()[6].toMarks.toDouble(),
                    testAnalysisModel.marksDistData.getData()[6].count.toDouble()),
                DataPoint(
                    testAnalysisModel.marksDistData.getData()[7].toMarks.toDouble(),
                    testAnalysisModel.marksDistData.getData()[7].count.toDouble()),
                DataPoint(
                    testAnalysisModel.marksDistData.getData()[8].toMarks.toDouble(),
                    testAnalysisModel.marksDistData.getData()[8].count.toDouble()),
                DataPoint(
                    testAnalysisModel.marksDistData.getData()[9].toMarks.toDouble(),
                    testAnalysisModel.marksDistData.getData()[9].count.toDouble())
            ))
            // Each call adds one more series to whatever the graph already holds.
            binding!!.analysisLayout.marksGraph.addSeries(series)
            series.setDrawDataPoints(true)
            series.setDataPointsRadius(10.0f)
        } else {
            binding!!.analysisLayout.marksGraphTitle.setVisibility(View.GONE)
            binding!!.analysisLayout.marksGraphCard.setVisibility(View.GONE)
        }

        // The axis bounds are set even when the graph card is hidden.
        binding!!.analysisLayout.marksGraph.getViewport().setScalable(true)
        binding!!.analysisLayout.marksGraph.getViewport().setScrollable(true)
        binding!!.analysisLayout.marksGraph.getViewport().setXAxisBoundsManual(true)
        binding!!.analysisLayout.marksGraph.getViewport().setMinX(0.0)

        // The x range runs from 0 to the largest bucket bound: buckets ending at 10, 20 through
        // 100 give a maximum of 100. An empty list leaves it at 0.
        var maxMarks = 0.0f
        for (index in 0 until testAnalysisModel.marksDistData.getData().size) {
            if (testAnalysisModel.marksDistData.getData()[index].toMarks.toFloat() > maxMarks) {
                maxMarks = testAnalysisModel.marksDistData.getData()[index].toMarks.toFloat()
            }
        }
        binding!!.analysisLayout.marksGraph.getViewport().setMaxX(maxMarks.toDouble())

        binding!!.analysisLayout.marksGraph.getViewport().setYAxisBoundsManual(true)
        binding!!.analysisLayout.marksGraph.getViewport().setMinY(0.0)

        // The y range tops out at the largest count, so the highest point touches the upper edge.
        var maxCount = 0
        for (index in 0 until testAnalysisModel.marksDistData.getData().size) {
            if (testAnalysisModel.marksDistData.getData()[index].count.toInt() > maxCount) {
                maxCount = testAnalysisModel.marksDistData.getData()[index].count.toInt()
            }
        }
        binding!!.analysisLayout.marksGraph.getViewport().setMaxY(maxCount.toDouble())
        binding!!.analysisLayout.marksGraph.getViewport().setScrollable(true)

        // With an empty rank predictor table the rank card and its title are hidden and the picker
        // is not configured.
        if (testAnalysisModel.rankPredictor.size == 0) {
            binding!!.analysisLayout.rankCard.setVisibility(View.GONE)
            binding!!.analysisLayout.rankTitle.setVisibility(View.GONE)
        } else {
            binding!!.analysisLayout.rankCard.setVisibility(View.VISIBLE)
            binding!!.analysisLayout.rankTitle.setVisibility(View.VISIBLE)
            val picker = binding!!.analysisLayout.rankPicker
            val predictors = testAnalysisModel.rankPredictor
            var highMarks = 0.0f
            for (index in 0 until predictors.size) {
                if (predictors[index].marks.toFloat() > highMarks) {
                    highMarks = predictors[index].marks.toFloat()
                }
            }
            // The picker range is at least 0 to 100; a table whose highest marks is 180 gives 0 to
            // 181.
            picker.setMinMaxValue(0, (if (highMarks < 100.0f) 100.0f else highMarks + 1).roundToInt())
            binding!!.analysisLayout.rankPicker.selectValue(50)
            // The picker starts at 50 marks and the rank text is filled with the rank found for
            // 50.
            binding!!.analysisLayout.rankValueText.setText("Rank  " + findRankForMarks(50, testAnalysisModel.rankPredictor))
        }

        // The value listener is attached even when the rank card is hidden.
        binding!!.analysisLayout.rankPicker.setValuePickerListener(DownloadUnzipHelper(this, testAnalysisModel, false))

        entity?.let { safeEntity ->
            var correctPercent = 0.0
            // Same accuracy formula as in onViewCreated, recomputed here from the stored entity.
            if (safeEntity.correct > 0) {
                val denominator = (safeEntity.correct + safeEntity.incorrect).toDouble()
                correctPercent = (safeEntity.correct * 100.0) / denominator
            }
            val roundedPercent = AppUtils.roundPercent(correctPercent)
            with(binding!!.analysisLayout) {
                scoreText.setText("${safeEntity.score}/${safeEntity.total}")
                percentText.setText("$roundedPercent%")
                correctCountText.setText("${safeEntity.correct}/${testAnalysisModel.compare.topper.totalCorrect}")
                incorrectCountText.setText("${safeEntity.incorrect}/${testAnalysisModel.compare.topper.totalWrong}")
                // The user's time is whole minutes from seconds by integer division, so 150
                // seconds show as 2; the topper's time comes from an "HH:mm:ss" string.
                timeText.setText("${safeEntity.totalTimeConsumed / 60}/${timeToMinutes(testAnalysisModel.compare.topper.totalTime)} min")
                averageScoreText.setText("${testAnalysisModel.compare.average.score.toFloat()}/${testAnalysisModel.compare.average.totalScore.toFloat()}")
                averageAccuracyText.setText(testAnalysisModel.compare.average.accuracy)
                averageCorrectText.setText("${testAnalysisModel.compare.average.correct}/${testAnalysisModel.compare.average.totalCorrect}")
                averageWrongText.setText("${testAnalysisModel.compare.average.wrong}/${testAnalysisModel.compare.average.totalWrong}")
                averageTimeText.setText("${timeToMinutes(testAnalysisModel.compare.average.timeTaken)}/${timeToMinutes(testAnalysisModel.compare.average.totalTime)} min")
                topperScoreText.setText("${testAnalysisModel.compare.topper.score.toFloat()}/${testAnalysisModel.compare.topper.totalScore.toFloat()}")
                topperAccuracyText.setText(testAnalysisModel.compare.topper.accuracy)
                topperCorrectText.setText("${testAnalysisModel.compare.topper.correct}/${testAnalysisModel.compare.topper.totalCorrect}")
                topperWrongText.setText("${testAnalysisModel.compare.topper.wrong}/${testAnalysisModel.compare.topper.totalWrong}")
                topperTimeText.setText("${timeToMinutes(testAnalysisModel.compare.topper.timeTaken)}/${timeToMinutes(testAnalysisModel.compare.topper.totalTime)} min")
                // Score bar as a percentage of the total: 45 of 60 gives 75.
                scoreBar.setProgress((safeEntity.score / safeEntity.total * 100).toFloat())
                scoreBar.setMax(100.0f)
                scoreBar.setLabelSpace(0.0f)
                accuracyBar.setProgress(roundedPercent.toFloat())
                accuracyBar.setMax(100.0f)
                accuracyBar.setLabelSpace(0.0f)
                // The user's correct and incorrect counts are scaled against the topper's total
                // correct and total wrong: 12 correct against 20 gives 60.
                correctBar.setProgress((safeEntity.correct.toFloat() / testAnalysisModel.compare.topper.totalCorrect.toFloat() * 100.0f).toFloat())
                correctBar.setMax(100.0f)
                correctBar.setLabelSpace(0.0f)
                incorrectBar.setProgress((safeEntity.incorrect.toFloat() / testAnalysisModel.compare.topper.totalWrong.toFloat() * 100.0f).toFloat())
                incorrectBar.setMax(100.0f)
                incorrectBar.setLabelSpace(0.0f)
                // The user's seconds relative to the topper's totalTime in seconds: 1800 against
                // "01:00:00" gives 50.
                timeBar.setProgress((safeEntity.totalTimeConsumed.toFloat() / timeToSeconds(testAnalysisModel.compare.topper.totalTime) * 100.0f).toFloat())
                timeBar.setMax(100.0f)
                timeBar.setLabelSpace(0.0f)
            }
        }

        // The average and topper bars below all show a ratio times 100 against a maximum of 100.
        binding!!.analysisLayout.averageScoreBar.setProgress((testAnalysisModel.compare.average.score.toFloat() / testAnalysisModel.compare.average.totalScore.toFloat() * 100.0f).toFloat())
        binding!!.analysisLayout.averageScoreBar.setMax(100.0f)
        binding!!.analysisLayout.averageScoreBar.setLabelSpace(0.0f)
        // Accuracy arrives as text; the percent sign is removed before parsing, so "72.5%" becomes
        // 72.5. A text that is still not a number after that makes toFloat throw
        // NumberFormatException.
        binding!!.analysisLayout.averageAccuracyBar.setProgress(testAnalysisModel.compare.average.accuracy.replace("%", "").toFloat())
        binding!!.analysisLayout.averageAccuracyBar.setMax(100.0f)
        binding!!.analysisLayout.averageAccuracyBar.setLabelSpace(0.0f)
        binding!!.analysisLayout.averageCorrectBar.setProgress((testAnalysisModel.compare.average.correct.toFloat() / testAnalysisModel.compare.average.totalCorrect.toFloat() * 100.0f).toFloat())
        binding!!.analysisLayout.averageCorrectBar.setMax(100.0f)
        binding!!.analysisLayout.averageCorrectBar.setLabelSpace(0.0f)
        binding!!.analysisLayout.averageWrongBar.setProgress((testAnalysisModel.compare.average.wrong.toFloat() / testAnalysisModel.compare.average.totalWrong.toFloat() * 100.0f).toFloat())
        binding!!.analysisLayout.averageWrongBar.setMax(100.0f)
        binding!!.analysisLayout.averageWrongBar.setLabelSpace(0.0f)
        // Both times are "HH:mm:ss" strings converted to seconds: "00:30:00" of "01:00:00" gives
        // 1800 / 3600 * 100 = 50.
        binding!!.analysisLayout.averageTimeBar.setProgress((timeToSeconds(testAnalysisModel.compare.average.timeTaken).toFloat() / timeToSeconds(testAnalysisModel.compare.average.totalTime) * 100.0f).toFloat())
        binding!!.analysisLayout.averageTimeBar.setMax(100.0f)
        binding!!.analysisLayout.averageTimeBar.setLabelSpace(0.0f)
        binding!!.analysisLayout.topperScoreBar.setProgress((testAnalysisModel.compare.topper.score.toFloat() / testAnalysisModel.compare.topper.totalScore.toFloat() * 100.0f).toFloat())
        binding!!.analysisLayout.topperScoreBar.setMax(100.0f)
        binding!!.analysisLayout.topperScoreBar.setLabelSpace(0.0f)
        binding!!.analysisLayout.topperAccuracyBar.setProgress(testAnalysisModel.compare.topper.accuracy.replace("%", "").toFloat())
        binding!!.analysisLayout.topperAccuracyBar.setMax(100.0f)
        binding!!.analysisLayout.topperAccuracyBar.setLabelSpace(0.0f)
        binding!!.analysisLayout.topperCorrectBar.setProgress((testAnalysisModel.compare.topper.correct.toFloat() / testAnalysisModel.compare.topper.totalCorrect.toFloat() * 100.0f).toFloat())
        binding!!.analysisLayout.topperCorrectBar.setMax(100.0f)
        binding!!.analysisLayout.topperCorrectBar.setLabelSpace(0.0f)
        binding!!.analysisLayout.topperWrongBar.setProgress((testAnalysisModel.compare.topper.wrong.toFloat() / testAnalysisModel.compare.topper.totalWrong.toFloat() * 100.0f).toFloat())
        binding!!.analysisLayout.topperWrongBar.setMax(100.0f)
        binding!!.analysisLayout.topperWrongBar.setLabelSpace(0.0f)
        binding!!.analysisLayout.topperTimeBar.setProgress((timeToSeconds(testAnalysisModel.compare.topper.timeTaken).toFloat() / timeToSeconds(testAnalysisModel.compare.topper.totalTime) * 100.0f).toFloat())
        binding!!.analysisLayout.topperTimeBar.setMax(100.0f)
        binding!!.analysisLayout.topperTimeBar.setLabelSpace(0.0f)
    }

    /**
     * An empty showTotalStudents and the value "1" both show "rank / total"; any other value shows
     * the rank alone.
     */
    override fun showRank(rankModel: RankModel) {
        if (!AppUtils.isEmptyString(viewModel!!.selectedTestTitle.showTotalStudents)) {
            if (viewModel!!.selectedTestTitle.showTotalStudents == "1") {
                binding!!.rankText.setText("${rankModel.rank} / ${rankModel.total}")
            } else {
                binding!!.rankText.setText(rankModel.rank.toString())
            }
        } else {
            binding!!.rankText.setText("${rankModel.rank} / ${rankModel.total}")
        }
        // The percentile is displayed exactly as the model gives it.
        binding!!.percentileText.setText(rankModel.percentile)
    }

    override fun setEmptyList() {
        // The safe call lets this run when the view is already gone.
        binding?.topScorersCard?.setVisibility(View.GONE)
    }

    /**
     * An empty list hides the top scorers card through setEmptyList; otherwise at most three
     * entries are shown.
     */
    override fun setList(scores: List<Any?>) {
        if (AppUtils.isListEmpty(scores)) {
            setEmptyList()
        } else {
            binding?.let { fragmentBinding ->
                val displayList = if (scores.size >= 3) scores.take(3) else scores
                val adapter = TopScorerAdapter(context, displayList)
                val itemAnimator = DefaultItemAnimator()
                val recyclerView = fragmentBinding.topScorerRv
                recyclerView.setItemAnimator(itemAnimator)
                recyclerView.setAdapter(adapter)
                fragmentBinding.topScorersViewAll.setOnClickListener(ActionClickListener(this, 0))
            }
        }
    }

    fun replaceFragment(resultListFragment: ResultListFragment) {
        // Uses the child fragment manager, so fragmentContainer has to be inside this fragment's
        // own view.
        val fragmentManager = childFragmentManager
        with(fragmentManager.beginTransaction()) {
            // The fragment currently in the container is removed in the same transaction before
            // the replace.
            fragmentManager.findFragmentById(R.id.fragmentContainer)?.let { remove(it) }
            replace(R.id.fragmentContainer, resultListFragment, null)
            // Each tab switch adds a back stack entry, so back steps through earlier tab lists
            // before leaving.
            addToBackStack(null)
            // commit schedules the transaction; it is not applied before this method returns.
            commit()
        }
    }

    fun selectTab(index: Int) {
        // Colours are resolved before the binding check, so requireContext throws here when the
        // fragment is not attached, even if the binding is gone.
        val correctTextColor   = ContextCompat.getColor(requireContext(), R.color.green)
        val correctCardColor   = ContextCompat.getColor(requireContext(), 2131100002)
        val incorrectTextColor = ContextCompat.getColor(requireContext(), R.color.okColor)
        val incorrectCardColor = ContextCompat.getColor(requireContext(), 2131100004)
        val unattemptTextColor = ContextCompat.getColor(requireContext(), R.color.skipColor)
        val unattemptCardColor = ContextCompat.getColor(requireContext(), 2131100014)
        val inactiveTextColor  = ContextCompat.getColor(requireContext(), 2131100011)
        val inactiveCardColor  = ContextCompat.getColor(requireContext(), 2131100012)

        // Without a view nothing changes.
        val tabBinding = binding ?: return
        with(tabBinding) {
            // Each branch gives its own tab the active card and text colours and the other two the
            // inactive ones, then shows either the empty layout or that tab's list.
            when (index) {
                TAB_CORRECT -> {
                    correctCard.setCardBackgroundColor(ColorStateList.valueOf(correctCardColor))
                    incorrectCard.setCardBackgroundColor(ColorStateList.valueOf(inactiveCardColor))
                    unattemptCard.setCardBackgroundColor(ColorStateList.valueOf(inactiveCardColor))
                    correctTabText.setTextColor(correctTextColor)
                    incorrectTabText.setTextColor(inactiveTextColor)
                    unattemptTabText.setTextColor(inactiveTextColor)
                    // An empty list shows the empty layout and hides both viewMore and the
                    // container, and no child fragment is added.
                    if (correctItems.isEmpty()) {
                        emptyListLayout.setVisibility(View.VISIBLE)
                        viewMore.setVisibility(View.GONE)
                        fragmentContainer.setVisibility(View.GONE)
                    } else {
                        emptyListLayout.setVisibility(View.GONE)
                        fragmentContainer.setVisibility(View.VISIBLE)
                        if (correctItems.size >= VIEW_MORE_THRESHOLD) viewMore.setVisibility(View.VISIBLE)
                        else viewMore.setVisibility(View.GONE)
                        // A new ResultListFragment is created for every selection, even when the
                        // same tab is chosen again.
                        replaceFragment(ResultListFragment().newInstance(correctItems, correctSolutions, optionLabels, optionValues))
                    }
                }
                TAB_INCORRECT -> {
                    correctCard.setCardBackgroundColor(ColorStateList.valueOf(inactiveCardColor))
                    incorrectCard.setCardBackgroundColor(ColorStateList.valueOf(incorrectCardColor))
                    unattemptCard.setCardBackgroundColor(ColorStateList.valueOf(inactiveCardColor))
                    correctTabText.setTextColor(inactiveTextColor)
                    incorrectTabText.setTextColor(incorrectTextColor)
                    unattemptTabText.setTextColor(inactiveTextColor)
                    if (incorrectItems.isEmpty()) {
                        emptyListLayout.setVisibility(View.VISIBLE)
                        viewMore.setVisibility(View.GONE)
                        fragmentContainer.setVisibility(View.GONE)
                    } else {
                        emptyListLayout.setVisibility(View.GONE)
                        if (incorrectItems.size >= VIEW_MORE_THRESHOLD) viewMore.setVisibility(View.VISIBLE)
                        else viewMore.setVisibility(View.GONE)
                        fragmentContainer.setVisibility(View.VISIBLE)
                        replaceFragment(ResultListFragment().newInstance(incorrectItems, incorrectSolutions, optionLabels, optionValues))
                    }
                }
                TAB_UNATTEMPTED -> {
                    correctCard.setCardBackgroundColor(ColorStateList.valueOf(inactiveCardColor))
                    incorrectCard.setCardBackgroundColor(ColorStateList.valueOf(inactiveCardColor))
                    unattemptCard.setCardBackgroundColor(ColorStateList.valueOf(unattemptCardColor))
                    correctTabText.setTextColor(inactiveTextColor)
                    incorrectTabText.setTextColor(inactiveTextColor)
                    unattemptTabText.setTextColor(unattemptTextColor)
                    if (unattemptedItems.isEmpty()) {
                        emptyListLayout.setVisibility(View.VISIBLE)
                        viewMore.setVisibility(View.GONE)
                        fragmentContainer.setVisibility(View.GONE)
                    } else {
                        emptyListLayout.setVisibility(View.GONE)
                        fragmentContainer.setVisibility(View.VISIBLE)
                        if (unattemptedItems.size >= VIEW_MORE_THRESHOLD) viewMore.setVisibility(View.VISIBLE)
                        else viewMore.setVisibility(View.GONE)
                        replaceFragment(ResultListFragment().newInstance(unattemptedItems, unattemptedSolutions, optionLabels, optionValues))
                    }
                }
                else -> Toast.makeText(requireContext(), "Undefined !", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Splits seconds into whole hours, minutes and seconds: 3725 gives "1 hr 2 min 5 sec", 125
     * gives "2 min 5 sec" and 59 gives "59 sec". Once hours are present, zero minutes still
     * appear, so 3605 gives "1 hr 0 min 5 sec".
     */
    fun formatDuration(seconds: Long): String {
        val hours   = seconds / 3600
        val remaining = seconds % 3600
        val minutes = remaining / 60
        val secs    = remaining % 60
        return when {
            hours > 0   -> "$hours hr $minutes min $secs sec"
            minutes > 0 -> "$minutes min $secs sec"
            else        -> "$secs sec"
        }
    }

    // Looks up the predicted rank for the given marks in the rank predictor table.
    fun findRankForMarks(marks: Int, list: List<RankPredictor>): Int {
        // The step width comes from the first two entries: list[1].marks minus list[0].marks. An
        // entry matches when its marks are at or below the asked marks and its marks plus that
        // width are above them. With entries at 40, 50 and 60, asking 60 (the last entry) hits
        // the equality check below, and asking 45 matches the 40 entry, since 40 + 10 = 50 > 45.
        // Marks above the last entry give 0 straight away.
        if (marks.toFloat() == (AdapterUtils.getItem(1, list) as RankPredictor).marks.toFloat()) {
            return (AdapterUtils.getItem(1, list) as RankPredictor).rank
        }
        if (marks.toFloat() > (AdapterUtils.getItem(1, list) as RankPredictor).marks.toFloat()) {
            return 0
        }
        // The loop reads the table directly by index, so it needs at least two entries for the
        // step width.
        val marksF = marks.toFloat()
        val size = list.size
        // Entries are scanned from the start and the first one whose bracket holds the marks wins,
        // so the table's order decides the result when brackets overlap.
        for (idx in 0 until size) {
            if (list[idx].marks.toFloat() <= marksF) {
                val bracket = list[1].marks.toFloat() - list[0].marks.toFloat() + list[idx].marks.toFloat()
                if (bracket > marksF) {
                    return list[idx].rank
                }
            }
        }
        // When no bracket holds the marks, such as marks below the lowest entry, the result is 0,
        // the same value given for marks above the range.
        return 0
    }

    /**
     * Parses "HH:mm:ss" as a time on the epoch day in UTC, so the millisecond value equals the
     * duration; "01:30:45" is 5445000 ms, which floors to 90 minutes.
     */
    fun timeToMinutes(timeStr: String): Long {
        val sdf = SimpleDateFormat("HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val date = try {
            sdf.parse(timeStr)
        } catch (ex: ParseException) {
            // A string that does not match the pattern is rethrown as an unchecked
            // RuntimeException, which ends the calling method.
            throw RuntimeException(ex)
        }
        return date.time / 60000L
    }

    /**
     * Same parsing as timeToMinutes but divided by 1000: "00:02:30" gives 150 seconds.
     */
    fun timeToSeconds(timeStr: String): Long {
        val sdf = SimpleDateFormat("HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val date = try {
            sdf.parse(timeStr)
        } catch (ex: ParseException) {
            throw RuntimeException(ex)
        }
        return date.time / 1000L
    }
}
