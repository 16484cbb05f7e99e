/*
 * Shows forum tags in a four-column grid inside a full-width popup and reports the id and name of
 * a tapped tag to an OnTagSelectedListener. The constructor dims the activity by adding a
 * half-transparent black drawable to the root view's overlay, and the dismiss listener clears that
 * overlay. The popup closes on a touch outside the window, a release above the cl_layout child or
 * a tap on the close button. Tapping a tag does not close it.
 */
package com.brarelix.readbook.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.bookcontent.adapter.ChooseCircleTagAdapter;
import com.brarelix.readbook.module.circle.model.ForumTagsModel;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.ArrayList;
import java.util.List;

public class TagFilterPopup extends PopupWindow {

    private View contentView;
    private Activity activity;
    private ImageView closeButton;
    private ChooseCircleTagAdapter adapter;
    private RecyclerView tagRecyclerView;
    private List<ForumTagsModel.DataBeanX.DataBean> tags = new ArrayList<ForumTagsModel.DataBeanX.DataBean>();
    private OnTagSelectedListener tagSelectedListener;

    public interface OnTagSelectedListener {
        void onTagSelected(String id, String name);
    }

    /**
     * The context must be an Activity. dataBeans is stored as given in place of the empty list
     * from the field initializer, and it is then passed to the adapter.
     */
    public TagFilterPopup(Context context, List<ForumTagsModel.DataBeanX.DataBean> dataBeans) {
        super(context);

        this.activity = (Activity) context;
        this.tags = dataBeans;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.layout_choose_circle_tag_popup_window, null);

        closeButton = contentView.findViewById(R.id.iv_close);
        tagRecyclerView = contentView.findViewById(R.id.rv);
        // With clipping disabled, the window may extend past the edges of the screen.
        setClippingEnabled(false);
        RecyclerView.LayoutManager manager = new GridLayoutManager(context, 4);
        tagRecyclerView.setLayoutManager(manager);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popwindow_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        // Dim the activity behind the popup; the overlay is cleared on dismiss
        final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        // The shadow takes the root view's size at build time, and an alpha of 127 out of 255
        // gives about half opacity.
        Drawable shadow = new ColorDrawable(Color.BLACK);
        shadow.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
        shadow.setAlpha(127);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView.getOverlay().add(shadow);
        // Consumes every touch on the content view. Only a release whose y lies above the top of
        // cl_layout dismisses the popup.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int rlTop = contentView.findViewById(R.id.cl_layout).getTop();
                int eventY = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && eventY < rlTop) {
                    dismiss();
                }
                return true;
            }
        });
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the window dismisses the popup and is consumed. Any other event
                // passes on to the content.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the whole root overlay, which removes the shadow added in the
                // constructor.
                clearOverlay((ViewGroup) activity.getWindow().getDecorView().getRootView());
            }
        });


        ViewClickHelper.setOnClickListener(closeButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setupAdapter();
    }

    private void clearOverlay(ViewGroup rootView) {
        rootView.getOverlay().clear();
    }


    /**
     * Called only from the constructor, where adapter is still null, so the else branch runs only
     * if this method is called again.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new ChooseCircleTagAdapter(tags);
            tagRecyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new OnItemClickListener<ForumTagsModel.DataBeanX.DataBean>() {
                @Override
                public void onItemClick(ForumTagsModel.DataBeanX.DataBean dataBean, int position) {
                    // If no listener is set, taps are ignored. The popup stays open after a tag is
                    // chosen.
                    if (tagSelectedListener != null) {
                        tagSelectedListener.onTagSelected(dataBean.id, dataBean.name);
                    }
                }
            });
        } else {
            adapter.setItems(tags);
        }
    }

    public void setTagSelectedListener(OnTagSelectedListener listener) {
        this.tagSelectedListener = listener;
    }
}
