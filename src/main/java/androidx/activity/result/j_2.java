/*
 * Evaluates arithmetic text by recursive descent. d() adds and subtracts terms, term() multiplies
 * and divides factors, and factor() takes signs, brackets, numbers, lowercase functions and '^',
 * so each level binds tighter than its caller. All levels share one read position. c() must run
 * once before d(), because c starts at 0 and factor() throws on it. For example, "2+3*4" gives 2 +
 * (3*4) = 14.
 */
package androidx.activity.result;

// R8-merged class: the search calculator's expression parser (position b, current char c,
// text d; c() reads the next char, d() parses an expression), also used as Play Billing
// SubscriptionUpdateParams (mode b, c, old token d, external id e).

public class j_2 {
    public final Object a;
    public int b = -1;
    public int c;
    public Object d;
    public Object e;

    public j_2(Object owner, String text) {
        this.a = owner;
        this.d = text;
    }

    public void c() {
        String s = (String) d;
        c = ++b < s.length() ? s.charAt(b) : -1;
    }

    public boolean eat(int ch) {
        while (c == ' ') {
            c();
        }
        if (c == ch) {
            c();
            return true;
        }
        return false;
    }

    public double d() {
        double x = term();
        for (;;) {
            if (eat('+')) {
                x += term();
            } else if (eat('-')) {
                x -= term();
            } else {
                return x;
            }
        }
    }

    public double term() {
        double x = factor();
        for (;;) {
            if (eat('*')) {
                x *= factor();
            } else if (eat('/')) {
                x /= factor();
            } else {
                return x;
            }
        }
    }

    public double factor() {
        if (eat('+')) {
            return factor();
        }
        if (eat('-')) {
            // The sign covers the factor's power too, so "-2^2" gives -4.
            return -factor();
        }
        String s = (String) d;
        double x;
        int start = b;
        if (eat('(')) {
            x = d();
            // A missing ')' passes without error.
            eat(')');
        } else if ((c >= '0' && c <= '9') || c == '.') {
            while ((c >= '0' && c <= '9') || c == '.') {
                c();
            }
            // A number with two dots makes parseDouble throw NumberFormatException.
            x = Double.parseDouble(s.substring(start, b));
        } else if (c >= 'a' && c <= 'z') {
            while (c >= 'a' && c <= 'z') {
                c();
            }
            String func = s.substring(start, b);
            // The argument is the next factor, so "sqrt 16" and "sqrt(16)" both give 4. The trig
            // functions take degrees.
            x = factor();
            if (func.equals("sqrt")) {
                x = Math.sqrt(x);
            } else if (func.equals("sin")) {
                x = Math.sin(Math.toRadians(x));
            } else if (func.equals("cos")) {
                x = Math.cos(Math.toRadians(x));
            } else if (func.equals("tan")) {
                x = Math.tan(Math.toRadians(x));
            } else {
                throw new RuntimeException("Unknown function: " + func);
            }
        } else {
            throw new RuntimeException("Unexpected: " + (char) c);
        }
        if (eat('^')) {
            // The exponent is itself a factor, so powers group from the right: "2^3^2" is 2^9 =
            // 512.
            x = Math.pow(x, factor());
        }
        return x;
    }
}
