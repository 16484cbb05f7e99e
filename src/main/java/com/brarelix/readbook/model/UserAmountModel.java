/*
 * Wraps a single gold_amount integer in a DataBean under the public data field.
 */
package com.brarelix.readbook.model;

import com.calnelor.baselib.model.BaseModel;

public class UserAmountModel extends BaseModel{

    public DataBean data;

    public static class DataBean {

        public int gold_amount;
    }
}
