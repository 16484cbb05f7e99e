/*
 * Lets the user pick recommended novels from a three-column checkbox grid and add them to the
 * bookshelf, or skip. onCreate builds the grid with an empty adapter and asks the presenter for
 * recommendations. onResult fills the grid when they arrive. The add button sends the adapter's
 * selected ids to starBookShelf, and the shelf response shows a success toast and closes the
 * screen. Skipping closes the screen without adding anything.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.bookcontent.adapter.RecmdNovelWithCheckBoxGridListAdapter;
import com.brarelix.readbook.module.bookcontent.model.BookShelfStarModel;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.bookcontent.model.RecmdNovelModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RegisterRecmdNovelsActivity extends BaseActivity {
    private Button addButton;
    private TextView skipText;
    private RecyclerView recyclerView;
    private RecmdNovelWithCheckBoxGridListAdapter adapter;
    private NovelPresenter presenter;
    private List<NovelModel> novelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommends_novel);

        addButton = findViewById(R.id.btn_add_bookshelf);
        skipText = findViewById(R.id.tv_jump_over);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter starts on the empty list so the grid exists before the recommendations
        // arrive.
        adapter = new RecmdNovelWithCheckBoxGridListAdapter(novelList);
        recyclerView.setAdapter(adapter);
        presenter = new NovelPresenter(this);
        // Both this fetch and the shelf request report back through onResult.
        presenter.getRecommendNovels();

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, so the same selection is not submitted twice.
                if (!ClickUtil.isFastClick()) {
                    // The selection is read from the adapter as one id string; an empty string
                    // means nothing is checked and only a prompt is shown.
                    String ids = adapter.getSelectedIds();
                    if (!TextUtils.isEmpty(ids)) {
                        presenter.starBookShelf(ids);
                    } else {
                        ToastUtil.show(getString(R.string.tip_choose_novel_can_add_bookshelf));
                    }
                }
            }
        });

        // Skipping just closes the screen; nothing is added to the bookshelf.
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof RecmdNovelModel) {
                RecmdNovelModel recmdNovelModel = (RecmdNovelModel) model;
                // A null or empty recommendation payload leaves the grid as it is rather than
                // clearing it.
                if (recmdNovelModel.data != null && recmdNovelModel.data.data.size() > 0) {
                    novelList = recmdNovelModel.data.data;
                    adapter.setItems(novelList);
                }
            } else if (model instanceof BookShelfStarModel) {
                // Success only needs the model type; the screen shows a toast and closes without
                // reading the body.
                BookShelfStarModel bookShelfStarModel = (BookShelfStarModel) model;
                ToastUtil.show(getString(R.string.add_bookshelf_success));
                finish();
            }
        } else {
            // Any non-zero code shows the server message and keeps the screen open, so the user
            // can retry.
            ToastUtil.show(model.msg);
        }
    }
}
