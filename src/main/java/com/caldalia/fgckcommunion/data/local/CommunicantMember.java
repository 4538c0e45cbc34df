package com.caldalia.fgckcommunion.data.local;

import java.util.Objects;

/**
 * A registered communicant of the parish roll. The field names are the ones the decompiled UI
 * reads: b card number, c full name, d district, e phone.
 */
public final class CommunicantMember {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;

    public CommunicantMember(String id, String cardNumber, String fullName, String district, String phone) {
        this.a = id;
        this.b = cardNumber;
        this.c = fullName;
        this.d = district;
        this.e = phone;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CommunicantMember)) {
            return false;
        }
        CommunicantMember member = (CommunicantMember) other;
        return Objects.equals(a, member.a) && Objects.equals(b, member.b) && Objects.equals(c, member.c) && Objects.equals(d, member.d) && Objects.equals(e, member.e);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d, e);
    }
}
