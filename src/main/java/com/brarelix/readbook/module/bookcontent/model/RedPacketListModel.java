/*
 * Holds a page of red packets to claim. Each packet has total, num, rest_num, status and
 * status_txt, the novel it belongs to, and a UserBean with the owning user's nickname, avatar and
 * id.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

/**
 * 领红包列表
 */
public class RedPacketListModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int limit;
        public int total_page;
        public List<RedPacketBean> data;

        public static class RedPacketBean {
            public int id;
            public int total;
            public int num;
            public int rest_num;
            public int user_id;
            public int novel_id;
            public int type;
            public int is_return;
            public int status;
            public String novel_name;
            public String novel_cover;
            public String status_txt;
            public UserBean user;

            public static class UserBean {
                public String nickname;
                public String head_pic_url;
                public int user_id;
            }
        }
    }
}
