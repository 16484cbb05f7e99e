package com.calnelor.baselib.model;

import java.io.Serializable;

/**
 * The envelope of every API answer: code 0 is success, any other code is an error that msg
 * describes (see com.brarelix.readbook.presenter.ErrorCodes). Models add their data field.
 */
public class BaseModel implements Serializable {
    /**
     * 0 means success, and any other value is an error described by msg.
     */
    public int code;
    public String msg;
}
