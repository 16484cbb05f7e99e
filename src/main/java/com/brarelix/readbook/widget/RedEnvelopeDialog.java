/*
 * Shows a red-packet dialog for a book, with its cover, title, the sender's avatar and nickname, a
 * packet-type label and a grab button. showRedEnvelope rebuilds the content on every call and
 * wires the clicks. Grab sends a receive request and routes the server's result code to a
 * RedEnvelopeListener. Close and see-all only call the listener, while tapping the cover or title
 * opens BookDetailActivity directly. The dialog never dismisses itself in this class, so the
 * listener must close it.
 */
package com.brarelix.readbook.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.presenter.ApiClient;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.dialog.TouchCancelDialog;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedEnvelopeDialog extends TouchCancelDialog {

    private Context context;
    /**
     * The listener is read at click time, so it may be set after showRedEnvelope. While it is
     * null, the grab, close and see-all callbacks do nothing.
     */
    private RedEnvelopeListener listener;

    /**
     * onDetailRequested is triggered both by see-all and by result code 15001 from the grab
     * request.
     */
    public interface RedEnvelopeListener {
        void onClose();
        void onDetailRequested(int novelId);
        void onRedPacketReceived(int novelId);
    }

    public RedEnvelopeDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
        this.context = context;
    }

    /**
     * This override is empty, so a user cancel reported by TouchCancelDialog has no effect here.
     */
    @Override
    public void onUserCancel() {

    }

    /**
     * Starts BookDetailActivity with the id as an int extra named novel_id, using the context the
     * dialog was built with.
     */
    private void openBookDetail(int novelId) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("novel_id", novelId);
        context.startActivity(intent);
    }

    public void showRedEnvelope(final int packetId, String coverUrl, String bookName, String userAvatar, String nickName, int packetType, final int novelId) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_grab_red_envelope, null);
        setContentView(contentView);

        // The width is fixed at 227 dp and the height wraps. The null check skips sizing when the
        // dialog has no window.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ClickUtil.dp2px(227.0F);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
        }

        ImageView ivGrab = contentView.findViewById(R.id.iv_grab);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ImageView ivCover = contentView.findViewById(R.id.iv_cover);
        TextView tvBookName = contentView.findViewById(R.id.tv_book_name);
        ImageView ivUser = contentView.findViewById(R.id.iv_user);
        TextView tvNickName = contentView.findViewById(R.id.tv_nickname);
        TextView tvSeeAll = contentView.findViewById(R.id.tv_see_all);
        TextView tvStatus = contentView.findViewById(R.id.tv_status);

        // A resize query appended to the URL asks the image host for a width of 80 dp in pixels,
        // and the corners are rounded by 7 dp.
        ImageLoader.loadRoundedImage(context, coverUrl + "?x-oss-process=image/resize,w_" + ClickUtil.dp2px(80.0F), ivCover, ClickUtil.dp2px(7.0F));
        tvBookName.setText(bookName);
        ImageLoader.loadAvatar(context, userAvatar, ivUser);
        tvNickName.setText(nickName);

        // Only packet types 1, 2 and 3 set a label. Any other type leaves the layout's default
        // text.
        if (packetType == 1) {
            tvStatus.setText("粉丝红包");
        } else if (packetType == 2) {
            tvStatus.setText("书评红包");
        } else if (packetType == 3) {
            tvStatus.setText("收藏红包");
        }

        ViewClickHelper.setClickListener(ivGrab, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.getInstance().getCustomApi().receiveRedPacket(packetId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<BaseModel>() {
                            // A failed request is ignored, with no toast and no callback.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseModel model) {
                                // Code 0 reports success to the listener. Code -1 and any unlisted
                                // code only show the server message. Code 15001 shows the message
                                // and also asks the listener to open the detail view.
                                if (model.code == 0) {
                                    if (listener != null) {
                                        listener.onRedPacketReceived(novelId);
                                    }
                                } else if (model.code == -1) {
                                    ToastUtil.show(model.msg);
                                } else if (model.code == 15001) {
                                    ToastUtil.show(model.msg);
                                    if (listener != null) {
                                        listener.onDetailRequested(novelId);
                                    }
                                } else {
                                    ToastUtil.show(model.msg);
                                }
                            }
                        });
            }
        });

        ViewClickHelper.setClickListener(ivClose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        ViewClickHelper.setClickListener(tvSeeAll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailRequested(novelId);
                }
            }
        });

        ViewClickHelper.setClickListener(ivCover, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover and the title bypass the listener and start the detail screen from
                // inside the dialog.
                openBookDetail(novelId);
            }
        });

        ViewClickHelper.setClickListener(tvBookName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBookDetail(novelId);
            }
        });
    }

    /**
     * Passing null turns off the grab, close and see-all callbacks without touching the click
     * listeners already wired.
     */
    public void setListener(RedEnvelopeListener listener) {
        this.listener = listener;
    }
}
