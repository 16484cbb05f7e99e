/*
 * Builds the author-side requests. Each public method packs its arguments into a map, a multipart
 * part list or plain arguments, calls the matching AuthorApi method, and hands the resulting call
 * to the inherited request(). Each constructor fetches the service once from AuthorApiClient's
 * shared instance. The create methods use LinkedHashMap so form keys go out in insertion order,
 * with content last. List-valued fields are flattened into indexed keys such as tag_ids[0] and
 * options[0].
 */
package com.brarelix.readbook.presenter;

import com.brarelix.readbook.module.bookcontent.model.CategoryTagBean;
import com.ixlara.corelibrary.util.ClickUtil;
import com.trello.rxlifecycle3.components.RxActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.calnelor.baselib.network.RequestSubscriber;
import com.calnelor.baselib.util.HashUtil;
import com.calnelor.baselib.view.RefreshView;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthorPresenter extends RequestSubscriber {

    private AuthorApi authorApi;

    /**
     * The host is passed both as lifecycle owner and as RefreshView, so it must implement
     * RefreshView or the cast throws ClassCastException. The four constructors differ only in host
     * type.
     */
    public AuthorPresenter(RxFragment fragment) {
        super(fragment, (RefreshView) fragment);
        authorApi = AuthorApiClient.getInstance().getAuthorApi();
    }

    public AuthorPresenter(RxActivity activity) {
        super(activity, (RefreshView) activity);
        authorApi = AuthorApiClient.getInstance().getAuthorApi();
    }

    public AuthorPresenter(RxAppCompatActivity activity) {
        super(activity, (RefreshView) activity);
        authorApi = AuthorApiClient.getInstance().getAuthorApi();
    }

    public AuthorPresenter(RxFragmentActivity activity) {
        super(activity, (RefreshView) activity);
        authorApi = AuthorApiClient.getInstance().getAuthorApi();
    }

    /**
     * 书籍封面上传
     */
    public void uploadCover(String path, String novelId) {
        // The path is not checked here. A file-backed OkHttp body reads the file only when the
        // request is written.
        File file = new File(path);

        final MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //根据file创建请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);

        // The upload name is the hash of the original name plus the current millisecond time,
        // keeping the original extension. For cover.png at time t, the part is named
        // hash("cover.png" + t) + ".png". The declared media type stays image/jpg whatever the
        // extension.
        long time = System.currentTimeMillis();
        String subfix = "." + ClickUtil.getFileExtension(file.getName());
        builder.addFormDataPart("image", HashUtil.hash(file.getName() + time) + subfix, requestBody);
        builder.addFormDataPart("novel_id", novelId);
        // Only the parts of the built body are passed on, so the service receives the image part
        // and then the novel_id part, in that order.
        List<MultipartBody.Part> parts = builder.build().parts();
        request(authorApi.uploadCoverImage(parts));
    }


    /**
     * Sends page, novel_id and sequence in one map, with sequence passed exactly as given.
     */
    public void getChapterList(int page,int novelId,String sequence){
        HashMap<String,Object> map=new HashMap<>();
        map.put("page",page);
        map.put("novel_id",novelId);
        map.put("sequence",sequence);
        request(authorApi.authorChapterList(map));
    }
    public void getNoticeDetail(String id){
        request(authorApi.authorNoticeDetail(id));
    }
    /**
     * Unlike getNovels, the page goes to the service as a direct argument rather than inside a
     * map.
     */
    public void getNotices(int page){
        request(authorApi.authorNotices(page));
    }
    public void getNovel(int id){
        request(authorApi.authorNovel(id));
    }
    public void getNovels(int page){
        HashMap<String,Object> map=new HashMap<>();
        map.put("page",page);
        request(authorApi.authorNovels(map));
    }

    /**
     * Uses the same keys as getChapterList but without page, so the draft list is requested
     * unpaged.
     */
    public void getChapterDrafts(int novelId,String sequence){
        HashMap<String,Object> map=new HashMap<>();
        map.put("novel_id",novelId);
        map.put("sequence",sequence);
        request(authorApi.chapterDraftList(map));
    }

    public void checkAuthorName(String name){
        request(authorApi.checkAuthorName(name));
    }
    public void checkNovelTitle(String title){
        request(authorApi.checkNovelTitle(title));
    }

    public void checkShieldingWord(String content){
        request(authorApi.checkShieldingWord(content));
    }
    public void checkSign(int novelId){
        request(authorApi.checkSign(novelId));
    }
    /**
     * 申请签约
     */
    public void applySign(int novelId, String contact) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("novel_id", novelId);
        map.put("contact", contact);
        request(authorApi.applySign(map));
    }

    /**
     * 申请福利
     */
    public void applyWelfare(int novelId, String contact, String updateInfo) {
        // Adds update_info to the same two fields that applySign sends.
        HashMap<String, Object> map = new HashMap<>();
        map.put("novel_id", novelId);
        map.put("contact", contact);
        map.put("update_info", updateInfo);
        request(authorApi.applyWelfare(map));
    }
    /**
     * Creates a plain chapter. chapter_type is fixed at 1, and the scheduled argument is sent
     * under the is_draft key. Insertion order keeps content as the last field.
     */
    public void createChapter(int novelId,String name,int volumeId,String content,int scheduled,
                              int free,String digression){
        LinkedHashMap<String,Object>  map=new LinkedHashMap<>();
        map.put("novel_id",novelId);
        map.put("name",name);
        map.put("volume_id",volumeId);
        map.put("is_draft",scheduled);
        map.put("free",free);
        map.put("digression",digression);
        map.put("chapter_type",1);
        map.put("content",content);
        request(authorApi.createChapter(map));
    }
    /**
     * Question variant of createChapter: chapter_type is 2, and question plus one options[i] key
     * per topic are added before content. For topics [yes, no] the map gains options[0]=yes and
     * options[1]=no. A null or empty list adds no option keys.
     */
    public void createQuestionChapter(int novelId, String name, int volumeId, String content, int scheduled,
                              int free, String digression,String question,List<String> topics){
        LinkedHashMap<String,Object>  map=new LinkedHashMap<>();
        map.put("novel_id",novelId);
        map.put("name",name);
        map.put("volume_id",volumeId);
        map.put("is_draft",scheduled);
        map.put("free",free);
        map.put("digression",digression);
        map.put("chapter_type",2);
        map.put("question",question);
        if (topics!=null&&topics.size()>0){
            for (int i = 0; i < topics.size(); i++) {
                map.put("options["+i+"]",topics.get(i));
            }
        }
        map.put("content",content);
        request(authorApi.createChapter(map));
    }


    /**
     * Creates a novel together with its first content. categoryId is sent as one value under
     * category_id_arr[], and each selected tag's id becomes tag_ids[i]. The introduction goes out
     * as content. A null or empty selectTopics adds no tag keys. The type argument is passed
     * through, while chapter_type is fixed at 1.
     */
    public void createNovelWithContent(String title,  String authorName, String introduction,
                                       String categoryId, List<CategoryTagBean.ChildrenBean> selectTopics, String digression, int sType,
                                         int type,int flag
    ){
        LinkedHashMap<String,Object> map=new LinkedHashMap<>();
        map.put("solicit_flag",flag);
        map.put("title",title);
        map.put("name",authorName);
        map.put("category_id_arr[]",categoryId);
        if (selectTopics!=null&&selectTopics.size()>0){
            for (int i = 0; i < selectTopics.size(); i++) {
                map.put("tag_ids["+i+"]",selectTopics.get(i).id);
            }
        }
        map.put("digression",digression);
        map.put("is_draft",sType);
        map.put("type",type);
        map.put("chapter_type",1);
        map.put("content",introduction);
        request(authorApi.createNovelWithContent(map));
    }

    /**
     * 创建话题小说
     */
    public void createQuestionNovel(String title, String authorName, String introduction,
                                    String categoryId, List<CategoryTagBean.ChildrenBean> selectTopics, String digression, int sType,
                                     String question,List<String> topics,int flag
    ){
        // Sends the same fields as createNovelWithContent, except that type and chapter_type are
        // both fixed at 2 and question plus options[i] are added before content.
        LinkedHashMap<String,Object> map=new LinkedHashMap<>();
        map.put("solicit_flag",flag);
        map.put("title",title);
        map.put("name",authorName);
        map.put("category_id_arr[]",categoryId);
        if (selectTopics!=null&&selectTopics.size()>0){
            for (int i = 0; i < selectTopics.size(); i++) {
                map.put("tag_ids["+i+"]",selectTopics.get(i).id);
            }
        }
        map.put("digression",digression);
        map.put("is_draft",sType);
        map.put("type",2);
        map.put("chapter_type",2);
        map.put("question",question);
        if (topics!=null&&topics.size()>0){
            for (int i = 0; i < topics.size(); i++) {
                map.put("options["+i+"]",topics.get(i));
            }
        }
        map.put("content",introduction);
        request(authorApi.createNovelWithContent(map));
    }


    /**
     * Edits a chapter through an unordered HashMap with no chapter_type, is_draft or free field.
     */
    public void modifyChapter(int id, int novelId,String name,int volumeId,String content,String digression){
        HashMap<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("novel_id",novelId);
        map.put("name",name);
        map.put("volume_id",volumeId);
        map.put("content",content);
        map.put("digression",digression);
        request(authorApi.modifyChapter(map));
    }
    /**
     * Unlike createChapter, the scheduled flag goes under its own scheduled key next to
     * published_at and published, and chapter_type is fixed at 1.
     */
    public void modifyChapterDraft(int id, int novelId,String name,int volumeId,String content,int scheduled,
                                   String publishedAt,int published,int free,String digression){
        HashMap<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("novel_id",novelId);
        map.put("name",name);
        map.put("volume_id",volumeId);
        map.put("content",content);
        map.put("scheduled",scheduled);
        map.put("published_at",publishedAt);
        map.put("published",published);
        map.put("free",free);
        map.put("digression",digression);
        map.put("chapter_type",1);
        request(authorApi.modifyChapterDraft(map));
    }
    /**
     * Question-chapter counterpart of modifyChapterDraft: chapter_type is 2, with question and
     * indexed options keys that are added only when topics is non-empty.
     */
    public void modifyQuestionChapterDraft(int id, int novelId, String name, int volumeId, String content, int scheduled,
                                   String publishedAt, int published, int free, String digression, String question, List<String> topics){
        HashMap<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("novel_id",novelId);
        map.put("name",name);
        map.put("volume_id",volumeId);
        map.put("content",content);
        map.put("scheduled",scheduled);
        map.put("published_at",publishedAt);
        map.put("published",published);
        map.put("free",free);
        map.put("digression",digression);
        map.put("chapter_type",2);
        map.put("question",question);
        if (topics!=null&&topics.size()>0){
            for (int i = 0; i < topics.size(); i++) {
                map.put("options["+i+"]",topics.get(i));
            }
        }
        request(authorApi.modifyChapterDraft(map));
    }

    /**
     * The two dates become daterange[0] and daterange[1], passed exactly as the caller formatted
     * them.
     */
    public void getOrderIndex(int page,String startDate,String endDate){
        HashMap<String,Object> map=new HashMap<>();
        map.put("page",page);
        map.put("daterange[0]",startDate);
        map.put("daterange[1]",endDate);
        request(authorApi.orderIndex(map));
    }

    /**
     * Tag ids arrive here as integers rather than tag beans. The description goes under desc, and
     * cover is sent as a string value, not an uploaded file.
     */
    public void updateNovel(int novelId,String title, String description,
                            List<Integer> tags,String category_ids,String cover){
        HashMap<String,Object> map=new HashMap<>();
        map.put("id",novelId);
        map.put("title",title);
        map.put("desc",description);
        map.put("category_id_arr[]",category_ids);
        if (tags!=null&&tags.size()>0){
            for (int i = 0; i < tags.size(); i++) {
                map.put("tag_ids["+i+"]",tags.get(i));
            }
        }
        map.put("cover",cover);
        request(authorApi.updateNovel(map));
    }
}
