package orion.acquila.libra.net;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/** The value of an attribute (such as CN) of an X.500 distinguished name, or null. */
public final class DistinguishedNameParser {
    public static String getValue(String name, String attribute) {
        try {
            for (Rdn rdn : new LdapName(name).getRdns()) {
                if (rdn.getType().equalsIgnoreCase(attribute)) {
                    return String.valueOf(rdn.getValue());
                }
            }
        } catch (InvalidNameException e) {
            return null;
        }
        return null;
    }
}
