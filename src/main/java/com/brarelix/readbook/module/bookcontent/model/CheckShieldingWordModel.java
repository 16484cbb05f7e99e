/*
 * Response whose data holds only an int shielding value.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class CheckShieldingWordModel extends BaseModel {

    public DataBean data;



    public static class DataBean {

        public int shielding;

    }
}
