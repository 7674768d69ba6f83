/*
 * Reflection tests over every result type in TYPES: each type is built through its first public
 * constructor from values made up per parameter type, so two builds are equal but separate
 * objects. The tests check equals, hashCode and toString, that changing any single argument breaks
 * equality, and that exactly the listed parameters refuse null, matching the names the exceptions
 * report.
 */
package barcode.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.BarcodeContent;

import org.junit.Test;

/** Every result type, built through its one constructor from fresh values; each row names its required parameters. */
public class BarcodeResultTest {
    /**
     * The second column must list names in constructor order, because the refused names are
     * collected and joined in that order; an empty string means none.
     */
    static final Object[][] TYPES = {
        {Address.class, "addressLines type"},
        {CalendarDateTime.class, ""},
        {CalendarEvent.class, "description location organizer status summary"},
        {ContactInfo.class, "organization title urls"},
        {Email.class, "address body subject type"},
        {GeoPoint.class, ""},
        {PersonName.class, "first formattedName last middle prefix pronunciation suffix"},
        {Phone.class, "number type"},
        {PlainText.class, ""},
        {Sms.class, "message phoneNumber"},
        {Url.class, "title url"},
        {Wifi.class, "password ssid"},
    };

    /** Argument i is variant 1 when i == changed, else variant 0; argument i is null when i == nulled. */
    static Object build(Class<?> type, int changed, int nulled) throws Exception {
        // Uses the first public constructor, so each listed type is expected to expose one.
        Constructor<?> ctor = type.getConstructors()[0];
        Class<?>[] params = ctor.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            // Only one argument changes or goes null per build; every other argument stays at
            // variant 0.
            args[i] = i == nulled ? null : value(params[i], i, i == changed ? 1 : 0);
        }
        return ctor.newInstance(args);
    }

    /**
     * Values encode the parameter index and variant, so arguments differ from each other and
     * between variants: for index 2 a String is s2v0 or s2v1, an int 20 or 21, a double 2.0 or
     * 2.5.
     */
    static Object value(Class<?> p, int i, int v) throws Exception {
        if (p == byte[].class) return new byte[] {(byte) i, (byte) v};
        if (p == String.class) return "s" + i + "v" + v;
        if (p == int.class) return i * 10 + v;
        if (p == double.class) return i + v / 2.0;
        // Variant v picks enum constant v + 1, skipping the first, so each enum used needs at
        // least three constants.
        if (p.isEnum()) return p.getEnumConstants()[v + 1];
        // A fresh mutable list each call, so two builds never share a list instance.
        if (p == List.class || p == ArrayList.class) return new ArrayList<>(List.of("l" + i + "v" + v));
        // Any other type is built recursively: variant 1 changes its first argument, while variant
        // 0 leaves every argument at variant 0.
        return build(p, v == 1 ? 0 : -1, -1);
    }

    @Test
    public void equalContentsAreEqualWithEqualHashesAndNamedFields() throws Exception {
        for (Object[] row : TYPES) {
            Object a = build((Class<?>) row[0], -1, -1), b = build((Class<?>) row[0], -1, -1);
            assertNotSame(a, b);
            assertEquals(a, b);
            assertEquals(a.hashCode(), b.hashCode());
            String text = a.toString();
            // Every instance field must appear as name=value in toString; byte arrays are compared
            // in their Arrays.toString form.
            for (Field f : a.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                Object fv = f.get(a);
                String shown = fv instanceof byte[] ? Arrays.toString((byte[]) fv) : String.valueOf(fv);
                assertTrue(text, text.contains(f.getName() + "=" + shown));
            }
            // For content types the raw value is one of the generated strings, so it starts with
            // s, and it must equal the public rawValue field.
            if (a instanceof BarcodeContent) {
                String raw = ((BarcodeContent) a).getRawValue();
                assertTrue(raw, raw.startsWith("s"));
                assertEquals(a.getClass().getField("rawValue").get(a), raw);
            }
        }
    }

    @Test
    public void anyChangedArgumentBreaksEquality() throws Exception {
        for (Object[] row : TYPES) {
            Class<?> type = (Class<?>) row[0];
            Object base = build(type, -1, -1);
            // Each argument in turn is built from variant 1 while the rest stay at variant 0.
            for (int i = 0; i < type.getConstructors()[0].getParameterCount(); i++) {
                assertNotEquals(type + " argument " + i, base, build(type, i, -1));
            }
        }
    }

    @Test
    public void requiredArgumentsRefuseNullNamingTheParameterAndOthersHash() throws Exception {
        for (Object[] row : TYPES) {
            Class<?> type = (Class<?>) row[0];
            List<String> refused = new ArrayList<>();
            Class<?>[] params = type.getConstructors()[0].getParameterTypes();
            for (int i = 0; i < params.length; i++) {
                // Primitive parameters cannot take null and are skipped.
                if (params[i].isPrimitive()) continue;
                try {
                    // An argument that may be null still hashes, as equal results must.
                    assertEquals(build(type, -1, i).hashCode(), build(type, -1, i).hashCode());
                } catch (InvocationTargetException e) {
                    // Reflection wraps the constructor's exception, whose cause must be a
                    // NullPointerException.
                    NullPointerException npe = (NullPointerException) e.getCause();
                    String message = npe.getMessage();
                    // The last word of the message is taken as the parameter name: a message
                    // ending in ssid yields ssid.
                    refused.add(message.substring(message.lastIndexOf(' ') + 1));
                }
            }
            // The collected names must match the row exactly, so an added or missing null check
            // fails.
            assertEquals(type.toString(), row[1], String.join(" ", refused));
        }
    }
}
