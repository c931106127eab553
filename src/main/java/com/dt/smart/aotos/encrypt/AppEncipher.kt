/*
 * Encrypts a string with an RSA public key built into the object. Each call decodes the Base64 key
 * text and builds a PublicKey with X509EncodedKeySpec and KeyFactory. It then appends the current
 * time in seconds to the input, encrypts the UTF-8 bytes in one doFinal and returns them as
 * Base64. No state is kept between calls.
 */
package com.dt.smart.aotos.encrypt

import com.dt.smart.aotos.utils.Base64Util
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object AppEncipher {

    /**
     * PKCS#1 v1.5 padding adds random bytes, so equal inputs give different outputs, and input is
     * capped at the key's modulus length minus 11 bytes.
     */
    private const val CIPHER_ALGORITHM = "RSA/None/PKCS1Padding"

    private const val KEY_ALGORITHM = "RSA"

    private val PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAk3kzFy8I9e3ZMlRs " +
                "inhYEv2pgufdfvLFhFCv0nmRw0MD8g0fsaWgsSbbNdID8+Irgff9OULutmOe " +
                "dt/CsLhI5nNReqZv6Q6sWJDlyT1oU86Vh+O3l2hKVBuj8CwZ0bgZUe6OA5iT " +
                "ma1fJtXKx8KBtp5IPCUHJ5KQxTQJzpQkgTBca+NhUdIn30gAm+DjgENrPCWI " +
                "PGCCh+fx93zB8+Fgmz9pQgVIaNW0Y/2vh2ncRKLBvUnBQinYHnUJHpvyhCeL " +
                "X3ZHVQgZvjztbyM1XE9WMjhnyXozchHcNGxJ/8boJ9ao818g+Fvm5M3FMARt " +
                "o2X8CZumKTFk9Chcy11iM5g0EQIDAQAB"


    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encryptByPublicKey(data: String?): String? {
        // Null or empty input comes back unchanged, without the timestamp or any encryption.
        if (data.isNullOrEmpty()) return data
        val publicKeyBytes = Base64Util.decode(PUBLIC_KEY)
        val x509KeySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
        val publicKey = keyFactory.generatePublic(x509KeySpec)
        val encryptedData = Cipher.getInstance(CIPHER_ALGORITHM).run {
            init(Cipher.ENCRYPT_MODE, publicKey)
            // Epoch milliseconds are divided down to whole seconds, so data "abc" at 1234567 ms is
            // encrypted as "abc1234".
            doFinal((data + System.currentTimeMillis() / 1000).toByteArray(Charset.forName("UTF-8")))
        }
        return Base64Util.encode(encryptedData)
    }
}
