/*
 * Response holding an int option_left_time and a list of the reader library's OptionsDataBean
 * items.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.ixlara.reader.model.OptionsDataBean;
import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class ChooseNovelChapterOptionModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public int option_left_time;
        public List<OptionsDataBean> options_data;

    }
}
