/*
 * Holds task lists under data.data: sign tasks with a per-entry detail list, daily tasks, and
 * tasks under the JSON key new. All three kinds share task_id, name, img, status, evolve_num and
 * reward_name.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.google.gson.annotations.SerializedName;
import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class TaskModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public TaskBean data;

        public static class TaskBean {
            public List<SignBean> sign;
            public List<DailyBean> daily;
            @SerializedName("new")
            public List<NewBean> newX;

            public static class SignBean {
                public int task_id;
                public String name;
                public String img;
                public int evolve_num;
                public int prev_day;
                public int day;
                public int status;
                public String reward_name;

                /**
                 * detail lists DetailBean entries, each with a date, a name, an is_sign flag, a
                 * type and a value.
                 */
                public List<DetailBean> detail;

                public static class DetailBean {
                    public String date;
                    public String name;
                    public int is_sign;
                    public int type;
                    public int value;
                }
            }

            public static class DailyBean {
                public int task_id;
                public String name;
                public String img;
                public int status;
                public int evolve_num;
                public String reward_name;
            }

            public static class NewBean {
                public int task_id;
                public String name;
                public String img;
                public int status;
                public int evolve_num;
                /**
                 * NewBean adds day and max_day to the fields it shares with DailyBean.
                 */
                public int day;
                public int max_day;
                public String reward_name;
            }
        }
    }
}
