/*
 * Carries a touch-style action code and its x and y coordinates, and can be written to and read
 * back from a Parcel. Instances come from obtain, which takes the head of a singly linked pool
 * (chained through next) under POOL_LOCK when one is present, and otherwise allocates a new one.
 * obtainEmpty and obtainCopy both go through obtain, and so does CREATOR.
 */
package com.ixlara.reader.view;

import android.os.Parcel;
import android.os.Parcelable;

public class ReaderEvent implements Parcelable{

    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_CANCEL = 3;
    public static final int ACTION_SCROLL = 4;

    /**
     * Package-private fields let CREATOR and same-package code set them directly.
     */
    int action;
    float x;
    float y;

    private boolean recycled;

    private static final int MAX_POOL_SIZE = 10;

    /**
     * Head of the pool list; poolSize is decremented for each instance taken from it.
     */
    private static ReaderEvent pool;
    private static int poolSize = 0;

    /**
     * 同步锁
     */
    private static final Object POOL_LOCK = new Object();
    private ReaderEvent next;

    private static final boolean DEBUG = false;

    private ReaderEvent() {

    }

    private void init(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    static ReaderEvent obtainEmpty() {
        return obtain(0, 0 ,0);
    }


    /**
     * Return a new ReaderEvent instance from the pool if there is one, otherwise
     * allocate a new one. Due to synchronization on lock, there may be
     * performance costs.
     */
    public static ReaderEvent obtain(int action, float x, float y) {
        // Holding the lock keeps the removal of the head and the poolSize decrement together
        // across threads.
        synchronized(POOL_LOCK) {
            ReaderEvent obj = pool;
            if (obj == null) {
                ReaderEvent event = new ReaderEvent();
                event.init(action, x, y);
                return event;
            } else {
                pool = obj.next;
                --poolSize;
                // A reused instance is overwritten by init, so none of its earlier action or
                // coordinates remain.
                obj.init(action, x, y);
                return obj;
            }
        }
    }

    /**
     * The original is left unchanged; a null argument throws NullPointerException.
     */
    public static ReaderEvent obtainCopy(ReaderEvent orig){
        return obtain(orig.action, orig.x, orig.y);
    }

    public int getAction() {
        return action;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override public String toString() {
        return "ReaderEvent{"
                + Integer.toHexString(System.identityHashCode(this))
                + " action=" + action
                + " @ (" + x + ", " + y + ")}";
    }

    @Override
    public int describeContents() {
        //返回当前对象的内容描述。如果含有文件描述，返回1，否则返回0
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //将当前对象写入序列化结构中，flags的返回值只能是PARCELABLE_WRITE_RETURN_VALUE或0
        dest.writeInt(action);
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    /**
     * 用于序列化属性对象的类，同时必须叫CREATOR
     */
    public static final Parcelable.Creator<ReaderEvent> CREATOR = new Parcelable.Creator<ReaderEvent>() {
        @Override
        public ReaderEvent createFromParcel(Parcel source) {
            // A zeroed event is obtained, then each field is replaced with the value read from the
            // parcel.
            ReaderEvent events = ReaderEvent.obtainEmpty();
            events.action = source.readInt();
            events.x = source.readFloat();
            events.y = source.readFloat();
            return events;
        }

        @Override
        public ReaderEvent[] newArray(int size) {
            return new ReaderEvent[size];
        }
    };
}
