package orion.acquila.libra.net;

public class TokenHolder {

    private String token;

    private Object accessField(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                return this.token;
            case 2:
                this.token = (String) args[0];
                return null;
        }
        return null;
    }

    public String getToken() {
        return (String) accessField(56535, new Object[]{  });
    }

    public void setToken(String token) { accessField(30727, new Object[]{ token }); }

    public Object dispatch(int i, Object... args) { return accessField(i, args); }
}
