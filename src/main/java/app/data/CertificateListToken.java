package app.data;

import com.tortator.ourtalk.model.Certificate;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a list of certificates.
 */
public class CertificateListToken extends TypeToken<ArrayList<Certificate>> {}
