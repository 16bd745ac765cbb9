/*
 * Builds twelve static extension descriptors in one static initializer. Each descriptor ties a
 * value of a containing type to a field number, a field type from x_2 and a value class. The
 * descriptors whose values are lists of a_2 are made by h_2.b, with a_2.i as the element value.
 * The integer descriptor and the compile-time value descriptor are made by h_2.c, with a default
 * value and an extra third argument.
 */
package proto;

import java.util.List;

import rg.a_2;
import rg.b_2;
import rg.c_2;
import rg.f;
import rg.k_2;
import rg.m_2;
import rg.p_2;
import rg.r_2;
import rg.t_2;

import xg.h_2;
import xg.x_2;

public final class ProtoExtensions {

    public static final h_2.e<k_2, Integer> intExtension;

    public static final h_2.e<b_2, List<a_2>> classMessagesExtension;

    public static final h_2.e<c_2, List<a_2>> constructorMessagesExtension;

    public static final h_2.e<rg.h_2, List<a_2>> functionMessagesExtension;

    public static final h_2.e<m_2, List<a_2>> propertyMessagesExtension;

    public static final h_2.e<m_2, List<a_2>> propertySetterMessagesExtension;

    public static final h_2.e<m_2, List<a_2>> propertyDelegateMessagesExtension;

    public static final h_2.e<m_2, a_2.b_2.c_2> compileTimeValueExtension;

    public static final h_2.e<f, List<a_2>> packageMessagesExtension;

    public static final h_2.e<t_2, List<a_2>> typeTableMessagesExtension;

    public static final h_2.e<p_2, List<a_2>> enumEntryMessagesExtension;

    public static final h_2.e<r_2, List<a_2>> versionRequirementMessagesExtension;

    static {
        // The integer extension uses field number 151 on k_2.m, with default 0 and null as the
        // third argument.
        final k_2 proto = k_2.m;
        final Integer defaultValue = 0;
        intExtension = h_2.c(
                proto,
                defaultValue,
                null,
                151,
                x_2.INT32,
                Integer.class
        );
        // Most list descriptors share number 150, and each of them sits on a different containing
        // type.
        classMessagesExtension = h_2.b(
                b_2.D,
                a_2.i,
                150,
                x_2.MESSAGE,
                a_2.class
        );
        constructorMessagesExtension = h_2.b(
                c_2.k,
                a_2.i,
                150,
                x_2.MESSAGE,
                a_2.class
        );
        functionMessagesExtension = h_2.b(
                rg.h_2.t,
                a_2.i,
                150,
                x_2.MESSAGE,
                a_2.class
        );
        // m_2.t hosts four descriptors at distinct numbers: 150 for the message list, 151 for the
        // compile-time value, 152 for setter messages and 153 for delegate messages.
        propertyMessagesExtension = h_2.b(
                m_2.t,
                a_2.i,
                150,
                x_2.MESSAGE,
                a_2.class
        );
        propertySetterMessagesExtension = h_2.b(
                m_2.t,
                a_2.i,
                152,
                x_2.MESSAGE,
                a_2.class
        );
        propertyDelegateMessagesExtension = h_2.b(
                m_2.t,
                a_2.i,
                153,
                x_2.MESSAGE,
                a_2.class
        );
        // This passes a_2.b_2.c_2.r as both the default value and the third argument, where the
        // integer extension passes null.
        compileTimeValueExtension = h_2.c(
                m_2.t,
                a_2.b_2.c_2.r,
                a_2.b_2.c_2.r,
                151,
                x_2.MESSAGE,
                a_2.b_2.c_2.class
        );
        packageMessagesExtension = h_2.b(
                f.i,
                a_2.i,
                150,
                x_2.MESSAGE,
                a_2.class
        );
        typeTableMessagesExtension = h_2.b(
                t_2.n,
                a_2.i,
                150,
                x_2.MESSAGE,
                a_2.class
        );
        enumEntryMessagesExtension = h_2.b(
                p_2.v,
                a_2.i,
                150,
                x_2.MESSAGE,
                a_2.class
        );
        versionRequirementMessagesExtension = h_2.b(
                r_2.o,
                a_2.i,
                150,
                x_2.MESSAGE,
                a_2.class
        );
    }
}
