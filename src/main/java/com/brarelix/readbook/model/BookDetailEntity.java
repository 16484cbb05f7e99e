/*
 * Holds a book's details and reading position as private fields with getter and setter pairs, plus
 * an option list and a question, and implements Parcelable so Android can pass it between
 * components. writeToParcel flattens the fields in one fixed order, and the Parcel constructor
 * reads them back in that same order; CREATOR calls that constructor when a parcel is unpacked.
 * Several fields are public yet also have accessors, so either path changes the same value. The
 * order of writes and reads is the contract between the two methods. Any field added, removed or
 * retyped on one side must change at the same position on the other, or every later field is read
 * from the wrong bytes.
 */
package com.brarelix.readbook.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.reader.model.OptionsDataBean;
import com.calnelor.baselib.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class BookDetailEntity extends BaseModel implements Parcelable {

    private String icon_url;
    private String book_name;
    private String author;
    private long click_count;
    private String word_count;
    private int chapter_count;
    private String first_chpaterid;
    private String current_chapter_id;
    private int current_chapter_offest;

    private String current_chapter_name;
    private String book_id;
    private String book_path;
    private int book_length;

    private String linkFilePath;



    /**
     * Public, yet also exposed through getPrice and setPrice; both reach this same field, and it
     * is parcelled right after chapter_count rather than in declaration order.
     */
    public int price;
    private String content;
    private int is_star;
    private int type;

    private int review_status;
    private int review_num;

    private boolean is_end;
    private int user_auto_buy_chapter;

    /**
     * Parcelled right after current_chapter_offest and ahead of current_chapter_name, which is not
     * where it is declared.
     */
    private int current_chapter_index;

    public int gold_amount;
    public int result_type;


    public int flyleaf;
    public int categorie_id;
    private int adpay;

    private String book_desc;

    /**
     * Carried through the parcel just before optionsList and question, so these three are the last
     * values written and read.
     */
    private int option_left_time;

    public int getOption_left_time() {
        return option_left_time;
    }

    public void setOption_left_time(int option_left_time) {
        this.option_left_time = option_left_time;
    }

    public List<OptionsDataBean> getOptionsList() {
        return optionsList;
    }

    public void setOptionsList(List<OptionsDataBean> optionsList) {
        this.optionsList = optionsList;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Starts as an empty list, so a new instance never returns null here until
     * setOptionsList(null) is called; the getter hands back this same list object, so callers who
     * change it change the entity.
     */
    private List<OptionsDataBean> optionsList = new ArrayList<>();
    private String question;


    public String getBook_desc() {
        return book_desc;
    }

    public void setBook_desc(String book_desc) {
        this.book_desc = book_desc;
    }

    public int getAdpay() {
        return adpay;
    }

    public void setAdpay(int adpay) {
        this.adpay = adpay;
    }

    public int getCategorie_id() {
        return categorie_id;
    }

    public void setCategorie_id(int categorie_id) {
        this.categorie_id = categorie_id;
    }

    public int getGold_amount() {
        return gold_amount;
    }

    public void setGold_amount(int gold_amount) {
        this.gold_amount = gold_amount;
    }

    public int getFlyleaf() {
        return flyleaf;
    }

    public void setFlyleaf(int flyleaf) {
        this.flyleaf = flyleaf;
    }

    public int getResult_type() {
        return result_type;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }

    public int getUser_auto_buy_chapter() {
        return user_auto_buy_chapter;
    }

    public void setUser_auto_buy_chapter(int user_auto_buy_chapter) {
        this.user_auto_buy_chapter = user_auto_buy_chapter;
    }

    public int getCurrent_chapter_index() {
        return current_chapter_index;
    }

    public void setCurrent_chapter_index(int current_chapter_index) {
        this.current_chapter_index = current_chapter_index;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public int getBook_length() {
        return book_length;
    }

    public void setBook_length(int book_length) {
        this.book_length = book_length;
    }

    public String getCurrent_chapter_name() {
        return current_chapter_name;
    }

    public void setCurrent_chapter_name(String current_chapter_name) {
        this.current_chapter_name = current_chapter_name;
    }

    public int getCurrent_chapter_offest() {
        return current_chapter_offest;
    }

    public void setCurrent_chapter_offest(int current_chapter_offest) {
        this.current_chapter_offest = current_chapter_offest;
    }

    public String getCurrent_chapter_id() {
        return current_chapter_id;
    }

    public void setCurrent_chapter_id(String current_chapter_id) {
        this.current_chapter_id = current_chapter_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getWord_count() {
        return word_count;
    }

    public void setWord_count(String word_count) {
        this.word_count = word_count;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public String getFirst_chpaterid() {
        return first_chpaterid;
    }

    public void setFirst_chpaterid(String first_chpaterid) {
        this.first_chpaterid = first_chpaterid;
    }

    public String getBook_path() {
        return book_path;
    }

    public void setBook_path(String book_path) {
        this.book_path = book_path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * No setter exists, so among the shown code only the Parcel constructor assigns review_status.
     */
    public int getReview_status() {
        return review_status;
    }


    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getLinkFilePath() {
        return linkFilePath;
    }

    public void setLinkFilePath(String linkFilePath) {
        this.linkFilePath = linkFilePath;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the one case where Parcelable
     * asks for a content flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon_url);
        dest.writeString(this.book_name);
        dest.writeString(this.author);
        dest.writeLong(this.click_count);
        dest.writeString(this.word_count);
        dest.writeInt(this.chapter_count);
        dest.writeInt(this.price);
        dest.writeString(this.first_chpaterid);
        dest.writeString(this.current_chapter_id);
        dest.writeInt(this.current_chapter_offest);
        dest.writeInt(this.current_chapter_index);
        dest.writeString(this.current_chapter_name);
        dest.writeString(this.book_id);
        dest.writeString(this.book_path);
        dest.writeInt(this.book_length);
        dest.writeString(this.linkFilePath);
        dest.writeString(this.content);
        dest.writeInt(this.is_star);
        dest.writeInt(this.type);
        dest.writeInt(this.review_status);
        dest.writeInt(this.review_num);
        // A boolean goes out as one byte, 1 for true and 0 for false; the constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.is_end ? (byte) 1 : (byte) 0);
        dest.writeInt(this.user_auto_buy_chapter);
        dest.writeInt(this.gold_amount);
        dest.writeInt(this.result_type);
        dest.writeInt(this.flyleaf);
        dest.writeInt(this.categorie_id);
        dest.writeInt(this.adpay);
        dest.writeString(this.book_desc);

        dest.writeInt(this.option_left_time);
        // writeTypedList records the list size and then each element through OptionsDataBean's own
        // parcelling, so the reader must use OptionsDataBean.CREATOR at this same point.
        dest.writeTypedList(optionsList);

        // question is written after the list, so the reader can reach it only once the whole list
        // has been consumed.
        dest.writeString(this.question);
    }

    /**
     * Leaves every field at its Java default (null, zero or false), except optionsList, which its
     * initializer sets to an empty list.
     */
    public BookDetailEntity() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; for
     * example, price is the seventh value read, right after chapter_count, because that is where
     * it was written.
     */
    protected BookDetailEntity(Parcel in) {
        this.icon_url = in.readString();
        this.book_name = in.readString();
        this.author = in.readString();
        this.click_count = in.readLong();
        this.word_count = in.readString();
        this.chapter_count = in.readInt();
        this.price = in.readInt();
        this.first_chpaterid = in.readString();
        this.current_chapter_id = in.readString();
        this.current_chapter_offest = in.readInt();
        this.current_chapter_index = in.readInt();
        this.current_chapter_name = in.readString();
        this.book_id = in.readString();
        this.book_path = in.readString();
        this.book_length = in.readInt();
        this.linkFilePath = in.readString();
        this.content = in.readString();
        this.is_star = in.readInt();
        this.type = in.readInt();
        this.review_status = in.readInt();
        this.review_num = in.readInt();
        this.is_end = in.readByte() != 0;
        this.user_auto_buy_chapter = in.readInt();
        this.gold_amount = in.readInt();
        this.result_type = in.readInt();
        this.flyleaf = in.readInt();
        this.categorie_id = in.readInt();
        this.adpay = in.readInt();
        this.book_desc = in.readString();

        this.option_left_time = in.readInt();
        // Field initializers run before this body, so optionsList already holds the empty list
        // here; readTypedList fills an existing list rather than creating one.
        if(optionsList == null){
            optionsList = new ArrayList<>();
        }
        in.readTypedList(optionsList,OptionsDataBean.CREATOR);

        this.question = in.readString();
    }

    /**
     * Android calls createFromParcel to turn a parcel back into a BookDetailEntity through the
     * protected constructor, and calls newArray when it needs an array of this type.
     */
    public static final Creator<BookDetailEntity> CREATOR = new Creator<BookDetailEntity>() {
        @Override
        public BookDetailEntity createFromParcel(Parcel source) {
            return new BookDetailEntity(source);
        }
        @Override
        public BookDetailEntity[] newArray(int size) {
            // The array holds size null slots; no entities are created for them.
            return new BookDetailEntity[size];
        }
    };
}
