/*
 * Wraps a uid that may be null as a value: equality and hash depend on the uid alone, and EMPTY
 * holds a null uid.
 */
package auth;

public final class User {
  public static final User EMPTY;
  public final String uid;
  static {
    EMPTY = new User((String)null);
  }

  public User(String uid) {
    this.uid = uid;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = true;
    if (this == other) {
      return true;
    } else if (other != null && User.class == other.getClass()) {
      String otherUid = ((User)other).uid;
      String uid = this.uid;
      if (uid != null) {
        result = uid.equals(otherUid);
      } else if (otherUid != null) {
        result = false;
      }

      return result;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    String uid = this.uid;
    int hash;
    if (uid != null) {
      hash = uid.hashCode();
    } else {
      // A null uid hashes to 0, consistent with equals treating all null uids alike.
      hash = 0;
    }

    return hash;
  }

  @Override
  public final String toString() {
    return androidx.browser.trusted.c.q(new StringBuilder("User(uid:"), this.uid, ")");
  }
}
