/*
 * Has no fields, so an instance's type is its whole content.
 */
package com.brarelix.readbook.model.eventbus.user;

public class ChapterLoginTokenExpiredNotify {
}
