/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.brarelix.readbook.model.eventbus.circle;

public class CircleUnReadMessageDotNotify {
}
