/*
 * Shows a full-width popup with a novel's details over an Activity and lets the user remove that
 * novel from the bookshelf. The constructor builds the window and a half-opaque dim on the root
 * view's overlay. It then requests the novel detail on an IO thread and fills the views on the
 * main thread when the detail arrives. The delete row sends a removal request, and a response
 * posts RefreshBookShelfListNotify, shows a toast and dismisses the popup. The dismiss listener
 * clears the overlay on any dismiss.
 */
package com.brarelix.readbook.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.eventbus.book.RefreshBookShelfListNotify;
import com.brarelix.readbook.module.bookcontent.model.BookDetailModel;
import com.brarelix.readbook.module.bookcontent.model.DelBookShelf;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.log.LogUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class NovelDetailPopup extends PopupWindow {

    private View contentView;
    private Activity activity;
    private String novelId;

    public NovelDetailPopup(final Context context, final String novelId) {
        super(context);
        // The context must be an Activity. It supplies the root view, the image-loading context
        // and string resources.
        activity = (Activity) context;
        this.novelId = novelId;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is available, nothing is set up: no content, no overlay and no request.
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.dialog_novel_detail, null);

            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setAnimationStyle(R.style.popwindow_anim_style);
            setOutsideTouchable(true);
            setTouchable(true);

            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();

            final Drawable drawable = new ColorDrawable(Color.BLACK);
            drawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
            // An alpha of 127 out of 255 gives about 50% black. The bounds use the root view's
            // size at construction time.
            drawable.setAlpha(127);

            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The popup itself is transparent, so the dim comes only from the overlay drawable,
            // which stays until the dismiss listener clears it.
            rootView.getOverlay().add(drawable);

            // 添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch above the top of pop_layout dismisses the popup on ACTION_UP. Every
                    // touch that reaches the content view is consumed.
                    if (contentView.findViewById(R.id.pop_layout) != null) {
                        int height = contentView.findViewById(R.id.pop_layout).getTop();
                        int y = (int) event.getY();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (y < height) {
                                dismiss();
                            }
                        }
                    }
                    return true;
                }
            });

            setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 这里如果返回true的话，touch事件将被拦截
                    // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        // ACTION_OUTSIDE dismisses the popup and is consumed. Returning false for
                        // all other events keeps normal touch handling inside the popup.
                        dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // ViewOverlay.clear removes every drawable on the root overlay, not only this
                    // popup's.
                    clearOverlay((ViewGroup) NovelDetailPopup.this.activity.getWindow().getDecorView().getRootView());
                }
            });

            // The views are looked up once and captured as finals by the response observer, which
            // fills them when the detail arrives.
            final ImageView ivBook = contentView.findViewById(R.id.iv_book);
            final TextView tvBookName = contentView.findViewById(R.id.tv_book_name);
            final TextView tvNovelTag = contentView.findViewById(R.id.tv_novel_tag);
            final TextView tvNovelWord = contentView.findViewById(R.id.tv_novel_word);
            final TextView tvNovelAuthor = contentView.findViewById(R.id.tv_book_author);
            LinearLayout llDelete = contentView.findViewById(R.id.ll_delete);
            final TextView tvCollectNum = contentView.findViewById(R.id.tv_collect_novel_num);
            final TextView tvNovelHotNum = contentView.findViewById(R.id.tv_novel_hot_num);
            final TextView tvNovelScore = contentView.findViewById(R.id.tv_novel_score);
            final TextView tvNovelDesc = contentView.findViewById(R.id.tv_novel_desc);
            final TextView tvInteractiveNovel = contentView.findViewById(R.id.tv_interactive_novel);

            CustomApi customApi = ApiClient.getInstance().getCustomApi();
            HashMap<String, String> map = new HashMap<>();
            map.put("novel_id", novelId);
            // The request carries the novel id and a fixed click_source string. It is subscribed
            // on the IO scheduler and observed on the main thread, so onNext can update views.
            map.put("click_source", "index_recmd_book_shelf_remd_novel");

            customApi.getNovelDetail(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BookDetailModel>() {
                        // The Disposable is not kept, so dismissing the popup does not cancel the
                        // request.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BookDetailModel bookDetailModel) {
                            // The cover is loaded with 7 dp rounded corners. data.novel is read
                            // without checks, so the response must include a novel.
                            ImageLoader.loadRoundedImage(activity, bookDetailModel.data.novel.cover, ivBook, ClickUtil.dp2px(7.0F));
                            tvBookName.setText(bookDetailModel.data.novel.title);
                            // A null or empty tag_name hides the tag view instead of showing blank
                            // text.
                            if (!TextUtils.isEmpty(bookDetailModel.data.novel.tag_name)) {
                                tvNovelTag.setText(bookDetailModel.data.novel.tag_name);
                            } else {
                                tvNovelTag.setVisibility(View.GONE);
                            }
                            int num = bookDetailModel.data.novel.length;
                            // Counts under 10,000 are shown as is, so 8500 becomes 8500字. Larger
                            // counts are shown in units of 10,000 with one decimal and 万字.
                            if (num < 10000) {
                                tvNovelWord.setText(bookDetailModel.data.novel.length + "字");
                            } else {
                                // This uses float division and then %.1f in the default locale.
                                // For example, 12345 gives 1.2345 and "1.2", and 99999 gives
                                // 9.9999 and "10.0".
                                String digit = String.format("%.1f", num / 10000f);
                                //这里做判断是适配国外小语种国家的情况
                                if (digit.contains(",")) {
                                    // A comma-decimal locale yields text such as "1,2", which
                                    // Double.parseDouble cannot read, so that text is shown
                                    // unchanged.
                                    tvNovelWord.setText(digit + "万字");
                                } else {
                                    //这里进行判断，是为了处理整数时不显示.0
                                    digit = Double.parseDouble(digit) + "";
                                    // "10.0" parses to 10.0, contains ".0", and is cast to int,
                                    // giving 10万字. "1.2" contains no ".0" and stays 1.2万字.
                                    if (digit.contains(".0")) {
                                        digit = (int) Double.parseDouble(digit) + "";
                                        tvNovelWord.setText(digit + "万字");
                                    } else {
                                        digit = Double.parseDouble(digit) + "";
                                        tvNovelWord.setText(digit + "万字");
                                    }
                                }
                            }
                            tvNovelAuthor.setText(bookDetailModel.data.novel.author_name);
                            tvCollectNum.setText(bookDetailModel.data.novel.star_num);
                            tvNovelHotNum.setText(bookDetailModel.data.novel.hot_num);
                            tvNovelScore.setText(bookDetailModel.data.novel.score);
                            tvNovelDesc.setText(bookDetailModel.data.novel.desc);
                            // Type 2 shows the interactive-novel label; any other type hides it.
                            if (bookDetailModel.data.novel.type == 2) {
                                tvInteractiveNovel.setVisibility(View.VISIBLE);
                            } else {
                                tvInteractiveNovel.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed detail request is only logged. The popup stays open with
                            // the layout's default content.
                            LogUtil.error("ttt", e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap sends its own delete request carrying only the novel id, using the
                    // same IO and main-thread schedulers.
                    CustomApi customApi = ApiClient.getInstance().getCustomApi();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("novel_id", novelId);

                    customApi.delBookShelf(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<DelBookShelf>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(DelBookShelf delBookShelf) {
                                    // Any response that reaches onNext is treated as success,
                                    // since no result code is checked. The event is posted on the
                                    // default EventBus, then the toast is shown and the popup
                                    // closes.
                                    EventBus.getDefault().post(new RefreshBookShelfListNotify());
                                    ToastUtil.show(activity.getResources().getString(R.string.delete_success));
                                    dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            });
        }

    }

    /**
     * Clearing runs only on API 18 and later, where ViewOverlay exists.
     */
    private void clearOverlay(ViewGroup rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rootView.getOverlay().clear();
        }
    }
}
