package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal
import okhttp3.internal.tls.TrustRootIndex

/** Indexes trusted CA certificates by their subject so the signer of a certificate can be looked up. */
class TrustedCertificateIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
  /**
   * Keyed by each CA's subject name, which equals the issuer name of certificates it signs;
   * several CAs may share one subject.
   */
  private val certificatesByIssuer = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

  init {
    caCerts.forEach { certificate ->
      val subjectX500Principal = certificate.subjectX500Principal
      certificatesByIssuer.getOrPut(subjectX500Principal) { mutableSetOf() }.add(certificate)
    }
  }

  /**
   * Returns the trusted CA Certificate that signed `cert` if it's in this index. Otherwise,
   * returns `null`.
   */
  override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
    val issuerX500Principal = cert.issuerX500Principal
    // No CA with that subject name means no signer, so null.
    val certificateForIssuer = certificatesByIssuer[issuerX500Principal] ?: return null

    // Among CAs sharing the name, the first whose public key verifies cert's signature wins; a
    // failed verify moves on to the next.
    return certificateForIssuer.firstOrNull {
      try {
        cert.verify(it.publicKey)
        return@findByIssuerAndSignature it
      } catch (e: Exception) {
        return@firstOrNull false
      }
    }
  }

  override fun hashCode(): Int {
    return certificatesByIssuer.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    return other === this || (other is TrustedCertificateIndex && other.certificatesByIssuer == this.certificatesByIssuer)
  }
}
