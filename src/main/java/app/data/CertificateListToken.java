package app.data;

import com.tortator.ourtalk.model.Certificate;

import java.util.ArrayList;

/**
 * Gson type token for a list of certificates.
 */
public class CertificateListToken extends e.r.f.d0.a<ArrayList<Certificate>> {}
