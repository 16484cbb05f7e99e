/*
 * Holds one red packet's claim state under data. It has amount, total, num and rest_num as
 * strings, an is_received flag, and a list of claim records that each carry a UserInfoBean.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class RedPacketReceivesModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int id;
        public String amount;
        public String total;
        public String num;
        public String rest_num;
        public boolean is_received;
        public List<RecordsBean> records;

        public static class RecordsBean {
            public String amount;
            public String receive_at;
            public UserInfoBean user_info;

            public static class UserInfoBean {
                /**
                 * user_id is a String here, unlike the int user_id in the other models.
                 */
                public String user_id;
                public String head_pic_url;
                public String nickname;
            }
        }
    }
}
