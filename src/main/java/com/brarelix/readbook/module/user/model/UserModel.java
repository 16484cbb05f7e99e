/*
 * Maps the personal-info response: user_info holds the id, nickname, bound phone, avatar address
 * and month-ticket count, and amount holds the two gold balances.
 */
package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * The signed-in user's profile and balance.
 */
public class UserModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public UserInfoBean user_info;
        public AmountBean amount;

        public static class UserInfoBean {
            public String user_id;
            public String nickname;
            public String mobile;
            public String head_pic_url;
            public int month_ticket_num;
        }

        public static class AmountBean {
            public int gold_amount;
            public int pay_gold_amount;
        }
    }
}
