/*
 * Shows an author's income for one year-month. onCreate runs initView, which wires the title bar,
 * pull-to-refresh and the month picker, and then initData, which builds the year list, picks a
 * default month and makes the first request. signYear and signMonth hold the selected month.
 * initData and onMonthSelected write them, and refreshData and the picker read them. Each request
 * goes through NovelPresenter, and its answer arrives in onResult, which fills the summary and
 * breakdown labels and then ends the loading state.
 */
package com.brarelix.readbook.module.bookcontent.activity

import android.os.Bundle
import android.view.View
import com.brarelix.readbook.databinding.ActivityWritingIncomeBinding
import com.brarelix.readbook.module.bookcontent.model.AuthorMoneyModel
import com.brarelix.readbook.presenter.NovelPresenter
import com.brarelix.readbook.widget.MonthPicker
import com.ixlara.corelibrary.date.DateUtils
import com.calnelor.baselib.activity.BaseRefreshActivity
import com.calnelor.baselib.model.BaseModel
import com.calnelor.baselib.view.ToastUtil
import com.youkagames.gameplatform.support.click.ViewClickHelper

class WritingIncomeActivity : BaseRefreshActivity(),
    MonthPicker.OnMonthSelectedListener {
    private var customPresenter: NovelPresenter? = null
    private lateinit var currentBinding: ActivityWritingIncomeBinding
    private var firstYearStartMonth = 0   //选择月
    private var currentYearEndMonth = 0  //当前月
    /**
     * Years offered by the picker, from 2019 through the current year inclusive.
     */
    private val years: MutableList<String> = ArrayList()
    private var currentChooseYear: String = ""
    private var currentChooseMonth: String = ""
    private var lastMonthYear: String = ""
    private var lastMonth: String = ""
    private var signYear: String = ""
    private var signMonth: String = ""

    private fun refreshData() {
        // Sends the month as "year-month", for example "2024-03". The presenter must already
        // exist, so initData creates it before its first call here.
        customPresenter!!.getAuthorMoney(signYear + "-" + signMonth)
    }

    override fun onMonthSelected(year: String?, month: String?) {
        signYear = year!!
        // Pads single-digit months, so "3" becomes "03" and "11" stays as it is, which keeps the
        // request format two-digit.
        if (month!!.toInt() < 10) {
            signMonth = "0$month"
        } else {
            signMonth = month
        }
        currentBinding.month.text = "$signYear-$signMonth"

        refreshData()
    }

    override fun getHeaderView(): View {
        currentBinding = ActivityWritingIncomeBinding.inflate(layoutInflater)
        return currentBinding.root
    }

    override fun getHeaderLayoutResId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView reads currentBinding, which getHeaderView assigns. A lateinit access made
        // before that assignment throws.
        initView()
        initData()
    }

    override fun initData() {
        customPresenter = NovelPresenter(this)
        currentChooseYear = "2019"
        currentChooseMonth = "01"
        val currentYear = DateUtils.getYearString()
        var starYear = 2019
        while (starYear < currentYear.toInt() + 1) {
            years.add(starYear.toString())
            starYear++
        }
        // signMonth is still empty here, so the last month comes from parsing the current month
        // string, for example "07" becomes 7.
        currentYearEndMonth = if (signMonth.length == 2 && DateUtils.getMonthString()[1].equals("0")) {
            DateUtils.getMonthString().replace("0", "").toInt()
        } else {
            DateUtils.getMonthString().toInt()
        }
        // Only when the current month is "01" does the default stay on the current month.
        // Otherwise it moves to the previous month, for example "2024-04" when the current month
        // is May, split from getLastMonth's "year-month" text.
        if (DateUtils.getMonthString() == currentChooseMonth) {
            signYear = DateUtils.getYearString()
            signMonth = DateUtils.getMonthString()
            currentBinding.month.text = DateUtils.getYearString() + "-" + DateUtils.getMonthString()
        } else {
            val lastMonthWithYear = DateUtils.getLastMonth()
            val split = lastMonthWithYear.split("-")
            lastMonthYear = split[0]
            this.lastMonth = split[1]
            signYear = lastMonthYear
            signMonth = this.lastMonth
            currentBinding.month.text = "$lastMonthYear-${this.lastMonth}"
        }
        refreshData()
    }

    private fun initView() {
        binding.titleBar.setTitle("稿酬查询")
        binding.titleBar.setLeftLayoutClickListener { finish() }

        // Pull-to-refresh repeats the request for whatever month is selected at that moment.
        setRefreshListener { refreshData() }

        ViewClickHelper.setOnClick(currentBinding.selectMonthLayout) {
            // The earliest month of the first year comes from currentChooseMonth, so "01" gives 1.
            // The latest month is currentYearEndMonth.
            firstYearStartMonth = if (signMonth.length == 2 && currentChooseMonth[1].equals("0")) {
                currentChooseMonth.replace("0", "").toInt()
            } else {
                currentChooseMonth.toInt()
            }
            val month = if (signMonth.length == 2 && signMonth[1].equals("0")) {
                signMonth.replace("0", "")
            } else {
                signMonth
            }
            // The picker opens on the selected year and month, and its choice returns through
            // onMonthSelected.
            MonthPicker(this, signYear, month, years, firstYearStartMonth, currentYearEndMonth).setListener(this)
        }
    }

    override fun onResult(data: BaseModel?) {
        // Throws on a null result. A non-zero code shows the server message, and a zero code fills
        // the labels only when the result is an AuthorMoneyModel.
        if (data!!.code == 0) {
            if(data is AuthorMoneyModel){
                currentBinding.totalIncome.text = "总收入：" + data.data.countData.count + "元"
                currentBinding.signPlatformIncome.text = "签约平台收入：" + data.data.countData.sign + "元"
                currentBinding.thirdPlatformIncome.text = "第三方平台：" + data.data.countData.other + "元"
                currentBinding.copyrightAdaptationIncome.text = "版权改编收入：" + data.data.countData.copyright + "元"
                currentBinding.total.text = data.data.list.total + "元"
                currentBinding.fullAttend.text = data.data.list.full_attend + "元"
                currentBinding.subscribe.text = data.data.list.subscribe + "元"
                currentBinding.reward.text = data.data.list.reward + "元"
                currentBinding.signIn .text= data.data.list.sign_in + "元"
                currentBinding.onShelves.text = data.data.list.on_shelves + "元"
                currentBinding.fullSignIn.text = data.data.list.full_sign_in + "元"
                currentBinding.recommend.text = data.data.list.recommend + "元"
                currentBinding.other.text = data.data.list.other + "元"
            }
        } else {
            ToastUtil.show(data.msg)

        }
        // Runs after both branches, so the loading state ends whether the request succeeded or
        // not.
        updateLoadingState()
    }

}
