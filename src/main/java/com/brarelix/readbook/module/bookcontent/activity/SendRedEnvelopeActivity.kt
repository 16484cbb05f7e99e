/*
 * Lets the user send a red envelope for one novel and shows their remaining 糖豆 balance. initData
 * reads the target novel from the intent and asks UserPresenter for personal info; a successful
 * UserModel that reaches onResult then updates the balance line. The send button checks that both
 * fields are filled and opens a confirm dialog. Confirming parses the amounts and submits them
 * through CustomApi, and RedEnvelopeSendObserver handles the reply. Two EventBus handlers replace
 * the target novel or reload the balance. initData must run before any confirm, because it assigns
 * mCustomApi.
 */
package com.brarelix.readbook.module.bookcontent.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.brarelix.readbook.R
import com.brarelix.readbook.activity.CommonWebActivity
import com.brarelix.readbook.databinding.ActivitySendRedEnvelopeBinding
import com.brarelix.readbook.model.eventbus.ChooseRecommendNovelSuccessNotify
import com.brarelix.readbook.model.eventbus.book.RefreshRedEnvelopeListNotify
import com.brarelix.readbook.model.eventbus.user.UserInfoUpdateNotify
import com.brarelix.readbook.module.user.model.UserModel
import com.brarelix.readbook.presenter2.UserPresenter
import com.brarelix.readbook.presenter.ApiClient
import com.brarelix.readbook.presenter.CustomApi
import com.brarelix.readbook.util.BrowserUtils
import com.brarelix.readbook.widget.dialog.ConfirmDialog
import com.calnelor.baselib.AppConfig
import com.calnelor.baselib.activity.BaseActivity
import com.calnelor.baselib.dialog.CancelDialogCallback
import com.calnelor.baselib.model.BaseModel
import com.calnelor.baselib.network.ResponseObserver
import com.calnelor.baselib.view.TitleBar
import com.calnelor.baselib.view.ToastUtil
import com.youkagames.gameplatform.support.click.ViewClickHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SendRedEnvelopeActivity : BaseActivity() {

    /**
     * Assigned only after both inputs parse in onConfirmClick, so they hold the last amounts
     * actually submitted.
     */
    private var total = 0
    private var num = 0
    /**
     * Stays 1 until the radio group changes, then becomes 2 for book comment, 1 for fans and 3 for
     * any other checked id.
     */
    private var type = 1  //默认为给用户狂粉的红包
    /**
     * Zero hides the change-novel row, and any other value shows it.
     */
    private var pageType = 0
    private var novelId = 0
    private var novelName = ""
    /**
     * Null whenever no confirm dialog is on screen, because closeDialog clears it after
     * dismissing.
     */
    private var commonDialog: ConfirmDialog? = null
    private lateinit var binding: ActivitySendRedEnvelopeBinding
    private var userPresenter: UserPresenter? = null
    private lateinit var mCustomApi: CustomApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendRedEnvelopeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initData() {
        userPresenter = UserPresenter(this)
        mCustomApi = ApiClient.getInstance().customApi
        pageType = intent.getIntExtra("page_type", 0)
        novelId = intent.getIntExtra("novel_id", 0)
        novelName = intent.getStringExtra("novel_name").toString()
        binding.tvNovelName.text = "《$novelName》"
        // With page_type absent or 0, the user cannot switch novels, so the envelope goes to the
        // novel passed in.
        if (pageType == 0) {
            binding.llChangeNovel.visibility = View.GONE
        } else {
            binding.llChangeNovel.visibility = View.VISIBLE
        }
        userPresenter!!.loadPersonalInfo()
    }

    private fun initView() {
        val mTitle = findViewById<TitleBar>(R.id.title_bar)
        mTitle.setTitle("发红包")
        mTitle.setLeftLayoutClickListener { finish() }
        mTitle.setRightTextResource("红包说明")
        mTitle.setRightTextColor(resources.getColor(R.color.color_FD7896))
        mTitle.setRightLayoutClickListener {
            startCommonWebActivity("${AppConfig.BASE_URL}/luckmoneyRule/")
        }
        // Only this listener writes type, so the value sent is whatever button was last checked.
        binding.rgRedEnvelopeType.setOnCheckedChangeListener { _, checkedId ->
            type = when (checkedId) {
                R.id.rb_book_comment_red_envelope -> 2
                R.id.rb_fans_red_envelope -> 1
                else -> 3
            }
        }
        // This only rejects blank fields; whether the text is a valid number is checked after the
        // user confirms.
        ViewClickHelper.setClickListener(binding.btnSure) {
            if (binding.etCoinNum.text.toString().trim().isEmpty()) {
                ToastUtil.show("请输入红包总额")
                return@setClickListener
            }
            if (binding.etRedEnvelopeNum.text.toString().trim().isEmpty()) {
                ToastUtil.show("请输入红包个数")
                return@setClickListener
            }
            showSendTip()
        }
        ViewClickHelper.setClickListener(binding.btnRecharge) {
            BrowserUtils.openUrl(this, AppConfig.ALPHA_BASE_URL + "/Recharge?backStr=app")
        }
        ViewClickHelper.setClickListener(binding.llChangeNovel) {
            startSearchActivity()
        }
    }

    //发红包确认
    private fun showSendTip() {
        // Closing first leaves commonDialog null, so the check below always builds a new dialog
        // with the current novelName in its text.
        closeDialog()
        if (commonDialog == null) {
            commonDialog = ConfirmDialog(this)
            commonDialog!!.setupContent("确认为《$novelName》发红包？", "", "取消", "确定", true)
            commonDialog!!.setListener(object : CancelDialogCallback() {
                override fun onConfirmClick() {
                    // The dialog is dismissed before parsing, so a rejected input leaves no dialog
                    // open and the user must press send again.
                    closeDialog()
                    // These parses run only after the click handler has checked that both fields
                    // are non-blank; non-numeric or overlong input shows a message instead.
                    val totalValue = binding.etCoinNum.text.toString().toIntOrNull()
                    val numValue = binding.etRedEnvelopeNum.text.toString().toIntOrNull()
                    if (totalValue == null || numValue == null) {
                        ToastUtil.show("请输入有效的数字")
                        return
                    }
                    total = totalValue
                    num = numValue
                    val map: HashMap<String, Any> = HashMap()
                    map["novel_id"] = novelId //单个小说id
                    map["type"] = type //红包类型:1狂粉红包,2书评红包,3其他
                    map["total"] = total //红包总额
                    map["num"] = num //发送个数
                    // The request runs on the io scheduler and its reply is delivered on the main
                    // thread, where the observer touches the activity and shows toasts.
                    mCustomApi.redPacket(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RedEnvelopeSendObserver(this@SendRedEnvelopeActivity))
                }

                override fun onCancelClick() {
                    closeDialog()
                }
            })
            commonDialog!!.show()
        }
    }

    private fun closeDialog() {
        if (commonDialog != null) {
            commonDialog!!.dismiss()
            commonDialog = null
        }
    }

    override fun onResult(data: BaseModel) {
        // Only successful UserModel replies change the balance, and other models are ignored here.
        if (data.code == 0) {
            if (data is UserModel) {
                updateLeftCoin(data.data.amount.pay_gold_amount)
            }
        }
    }

    //跳转到WebView页面
    private fun startCommonWebActivity(url: String) {
        val intent = Intent(this, CommonWebActivity::class.java)
        intent.putExtra("title", "")
        intent.putExtra("JUMP_URL", url)
        startActivity(intent)
    }

    //用户信息更新后重新查询个人信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(userInfoUpdateNotify: UserInfoUpdateNotify) {
        // Only infoType 100 reloads the balance, which is the value RedEnvelopeSendObserver posts
        // after a successful send.
        if (userInfoUpdateNotify.infoType == 100) {
            userPresenter!!.loadPersonalInfo()
        }
    }

    //跳转到搜索界面
    private fun startSearchActivity() {
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra("search_by_recommend_novel", true)
        startActivity(intent)
    }

    //监听外部事件，从小说推荐界面返回的结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(chooseRecommendNovelSuccessNotify: ChooseRecommendNovelSuccessNotify) {
        // A novel chosen in search replaces the target, so any later confirm sends novel_id and
        // the dialog title for this novel.
        novelId = chooseRecommendNovelSuccessNotify.novelId
        novelName = chooseRecommendNovelSuccessNotify.title
        binding.tvNovelName.text = "《$novelName》"
    }

    //刷新糖豆余额
    private fun updateLeftCoin(leftCoin: Int) {
        // The fixed prefix 可用糖豆： is 5 characters, so the number always starts at index 5.
        val infoStr = "可用糖豆：${leftCoin}糖豆"
        val spanInfo = SpannableStringBuilder(infoStr)
        spanInfo.setSpan(
            ForegroundColorSpan(Color.parseColor("#999999")),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The colored range covers exactly the digits. For leftCoin 120, the text is 可用糖豆：120糖豆
        // and indices 5 to 8 are pink. A negative value's minus sign would be counted in the
        // length and colored too.
        spanInfo.setSpan(
            ForegroundColorSpan(Color.parseColor("#FD7896")),
            5,
            leftCoin.toString().length + 5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvLeftCoin.text = spanInfo
    }

    //红包发送回调
    class RedEnvelopeSendObserver(private val activity: SendRedEnvelopeActivity) :
        ResponseObserver<BaseModel>() {
        override fun onNext(data: BaseModel) {
            // On success it posts a refresh for red envelope lists and a type-100 user update,
            // then closes the screen. Otherwise the server's msg is shown and the screen stays
            // open for another try.
            if (data.code == 0) {
                EventBus.getDefault().post(RefreshRedEnvelopeListNotify())
                EventBus.getDefault().post(UserInfoUpdateNotify("", 100))
                activity.closeDialog()
                activity.finish()
            } else {
                ToastUtil.show(data.msg)
            }
        }

        override fun onError(e: Throwable) {}

    }

}
