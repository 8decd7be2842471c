/*
 * Mixes static helpers with an abstract base whose subclasses implement the abstract members. The
 * statics adapt a Deferred to a future, compare, test equality and hash values with null handled,
 * write header-style name=value text into a TextBuffer with quoting and escaping, build an AES
 * cipher kept in static fields, and tag a view with a TreeOwner.
 */
package app.support;

import a6.r_2;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Base64;
import android.view.View;

import cipherconfig.CipherDefaults;

import completion.CompletionCallback;

import kotlinx.coroutines.Deferred;

import deferredfutures.FutureAdapter;

import futures.CancellationFuture;
import futures.CompleterFuture;
import futures.FutureCompleter;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import textbuffers.TextBuffer;

import validation.Checks;

import viewtree.TreeOwner;

public abstract class ViewHelper {

    /**
     * Static state written by initCipher; each call replaces all three, so callers share whatever
     * the last call built.
     */
    public static Cipher cipher;
    public static IvParameterSpec iv;
    public static SecretKeySpec secretKey;

    /**
     * The completer and future reference each other before the Deferred's completion callback is
     * registered; if registration throws, the future fails with that exception. The tag names the
     * Deferred source only once registration succeeds.
     */
    public static CompleterFuture asFuture(final Deferred deferred) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new CancellationFuture();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = FutureAdapter.class;
        try {
            deferred.invokeOnCompletion(new CompletionCallback(3, completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            future.delegate.setException(e);
        }
        return future;
    }

    /**
     * Nulls sort first and the same reference, including two nulls, compares as 0: (null, "a")
     * gives -1 and ("a", null) gives 1.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Quotes when forced or when any listed separator appears, stopping the scan at the first one
     * found; backslash and double quote are escaped whether or not quotes are added. For example,
     * abc is written unchanged, x y becomes "x y", and a"b becomes "a\"b" because the quote
     * character is itself a separator.
     */
    public static void writeQuotedString(TextBuffer buffer, String str, boolean forceQuote) {
        if (!forceQuote) {
            int i = 0;
            while (i < str.length() && !forceQuote) {
                forceQuote = " ;,:@()<>\\\"/[]?={}\t".indexOf(str.charAt(i)) >= 0;
                i++;
            }
        }
        if (forceQuote) {
            buffer.append('\"');
        }
        for (int i2 = 0; i2 < str.length(); i2++) {
            char charAt = str.charAt(i2);
            if ("\"\\".indexOf(charAt) >= 0) {
                buffer.append('\\');
            }
            buffer.append(charAt);
        }
        if (forceQuote) {
            buffer.append('\"');
        }
    }

    public static boolean equalsNullable(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    /**
     * Two null arrays are equal, one null is not; otherwise lengths must match and each pair must
     * pass equalsNullable.
     */
    public static boolean arraysEqual(Object[] objArr, Object[] objArr2) {
        if (objArr == null) {
            return objArr2 == null;
        }
        if (objArr2 == null || objArr.length != objArr2.length) {
            return false;
        }
        for (int i = 0; i < objArr.length; i++) {
            if (!equalsNullable(objArr[i], objArr2[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * A capacity hint: name length, plus value length and 3 for the equals sign and two quotes
     * when a value exists. Name "q" with value "abc" gives 1 + 3 + 3 = 7; escaping can make the
     * written text longer.
     */
    public static int nameValueLength(r_2 nameValuePair) {
        if (nameValuePair == null) {
            return 0;
        }
        int length = nameValuePair.getName().length();
        String value = nameValuePair.getValue();
        return value != null ? length + value.length() + 3 : length;
    }

    /**
     * The pair must be non-null; a null value writes only the name, with no equals sign.
     */
    public static void writeNameValuePair(TextBuffer buffer, r_2 nameValuePair, boolean forceQuote) {
        Checks.notNull(nameValuePair, "Name / value pair");
        buffer.ensureCapacity(nameValueLength(nameValuePair));
        buffer.appendText(nameValuePair.getName());
        String value = nameValuePair.getValue();
        if (value != null) {
            buffer.append('=');
            writeQuotedString(buffer, value, forceQuote);
        }
    }

    public static Cipher initCipher(Context context) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        context.getSharedPreferences("login-check", 0).edit();
        new SecureRandom();
        // The UTF-8 bytes of the literal are the key material; Cipher.init throws
        // InvalidKeyException if their length is not a valid AES key size.
        byte[] bytes = "AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8);
        secretKey = new SecretKeySpec(bytes, "AES");
        iv = new IvParameterSpec(CipherDefaults.IV);
        String encodedKey = Base64.encodeToString(secretKey.getEncoded(), 2);
        // The key is written Base64 with flag 2, Android's NO_WRAP, so the read below must decode
        // with the same flag.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("key", encodedKey).apply();
        // the key is read back from the preferences before use
        byte[] storedKey = Base64.decode(PreferenceManager.getDefaultSharedPreferences(context).getString("key", ""), 2);
        secretKey = new SecretKeySpec(storedKey, "AES");
        cipher = Cipher.getInstance("AES/CTR/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE; CTR with no padding uses the fixed IV from
        // CipherDefaults.IV.
        cipher.init(2, secretKey, iv);
        return cipher;
    }

    /**
     * Hash step of multiplying by 37 and adding, with int overflow wrapping: combineHash(1, 5) is
     * 42.
     */
    public static int combineHash(int i, int i2) {
        return (i * 37) + i2;
    }

    /**
     * A null object contributes 0 to the hash.
     */
    public static int hashWith(int i, Object obj) {
        return combineHash(i, obj != null ? obj.hashCode() : 0);
    }

    public static final void setViewTag(View view, TreeOwner owner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        // The owner is stored under a fixed tag key, so anything reading that key gets this
        // TreeOwner; view must be non-null.
        view.setTag(2131364663, owner);
    }

    public abstract boolean isReady();
    public abstract boolean isPending();

    public abstract InputFilter[] applyFilters(InputFilter[] inputFilterArr);

    public abstract TransformationMethod setTransformationMethod(TransformationMethod transformationMethod);

    public abstract void setClickable(boolean z);

    public abstract void setPassword(boolean z);

    public abstract void setSingleLine(boolean z);

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void setFlag(boolean flag) {}
}
