// Stand-in for the host app's protocol Uint32.
package com.yy.mobile.yyprotocol.core;

public class Uint32 extends Number {
    private final long mValue;

    public Uint32(long value) {
        mValue = value & 0xFFFFFFFFL;
    }

    @Override
    public int intValue() {
        return (int) mValue;
    }

    @Override
    public long longValue() {
        return mValue;
    }

    @Override
    public float floatValue() {
        return mValue;
    }

    @Override
    public double doubleValue() {
        return mValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Uint32 && ((Uint32) o).mValue == mValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mValue);
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }
}
