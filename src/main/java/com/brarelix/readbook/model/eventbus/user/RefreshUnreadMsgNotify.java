/*
 * Empty class with no fields, so a receiver can act only on its type.
 */
package com.brarelix.readbook.model.eventbus.user;

public class RefreshUnreadMsgNotify {

}
