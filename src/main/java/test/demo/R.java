package test.demo;

public final class R {
    public static final class drawable {
        public static final int icon = 0x7f0200c7;
    }
    public static final class id {
        public static final int text = 0x7f0e0196;
    }
    public static final class layout {
        public static final int main = 0x7f040073;
    }
    public static final class string {
        public static final int app_name = 0x7f07008b;
        public static final int ENDPOINT = 0x7f07003e;
        public static final int hello = 0x7f0700d6;
        public static final int SERVER = 0x7f07004f;
        public static final int SESSION_LIFETIME = 0x7f070050;
        public static final int sharedpreferences_name = 0x7f070134;
    }
}
