/*
 * Evaluates calculator text by recursive descent, one method per precedence level: expression (+,
 * -), term (×, ÷, %, adjacent values), unary signs, right-associative ^, postfix !, and primary
 * (numbers, constants, √, parentheses, functions). Every level reads the text through the shared
 * cursor pos. An error sets its static flag before throwing, and evaluate turns any throw into
 * null.
 */
package results;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * The calculator engine. evaluate parses an expression ("." as separator) and computes it in
 * BigDecimal; the five flags say why no value came out, and each evaluation resets them.
 */
public final class Calculator {
    /**
     * These are static, so they describe only the latest evaluate call; evaluate clears all five
     * before parsing.
     */
    public static boolean stackOverflowError;
    public static boolean divisionByZeroError;
    public static boolean logOfZeroError;
    public static boolean logOfNegativeError;
    public static boolean infiniteResult;

    /**
     * Largest finite double; a result of larger magnitude sets infiniteResult.
     */
    private static final BigDecimal MAX = new BigDecimal(Double.MAX_VALUE);
    // Stands for a value too large to compute (a huge factorial or power); it is beyond MAX.
    private static final BigDecimal BEYOND = new BigDecimal("1E+400");
    /**
     * Keeps 34 significant digits and bounds sums, products, quotients, remainders, integer powers
     * and factorials.
     */
    private static final MathContext MC = MathContext.DECIMAL128;

    private final String text;
    private final boolean radians;
    private int pos;

    private Calculator(String text, boolean radians) {
        this.text = text;
        this.radians = radians;
    }

    /** The value (beyond the double range it sets infiniteResult), or null when the text is malformed or another flag is set. */
    public static BigDecimal evaluate(String text, boolean radians) {
        stackOverflowError = divisionByZeroError = logOfZeroError = logOfNegativeError = infiniteResult = false;
        Calculator parser = new Calculator(text, radians);
        try {
            BigDecimal value = parser.expression();
            // Leftover text means malformed input: "2)" stops at the ')' with pos 1, so null comes
            // back.
            if (parser.pos < text.length()) {
                return null;
            }
            infiniteResult = value.abs().compareTo(MAX) > 0;
            return value;
        } catch (StackOverflowError e) {
            stackOverflowError = true;
        } catch (RuntimeException e) {
            // Malformed input, or an error whose flag is set.
        }
        return null;
    }

    public static boolean hasError() {
        return stackOverflowError || divisionByZeroError || logOfZeroError || logOfNegativeError || infiniteResult;
    }

    /** Rounds to precision decimals (of the mantissa in scientific notation) without trailing zeros. */
    public static String format(BigDecimal value, int precision, boolean scientific) {
        BigDecimal v = value.stripTrailingZeros();
        if (!scientific || v.signum() == 0) {
            return value.setScale(precision, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        }
        // 12345 at precision 2 has precision 5 and scale 0, so the exponent is 4; the mantissa
        // 1.2345 rounds to 1.23, giving 1.23E4.
        int exponent = v.precision() - v.scale() - 1;
        BigDecimal mantissa = v.movePointLeft(exponent).setScale(precision, RoundingMode.HALF_UP).stripTrailingZeros();
        // 99.96 at precision 1 rounds its mantissa 9.996 up to 10, so it becomes 1 and the result
        // is 1E2.
        if (mantissa.abs().compareTo(BigDecimal.TEN) >= 0) {
            mantissa = mantissa.movePointLeft(1).stripTrailingZeros();
            exponent++;
        }
        return mantissa.toPlainString() + "E" + exponent;
    }

    private boolean eat(char c) {
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private BigDecimal expression() {
        BigDecimal value = term();
        while (true) {
            if (eat('+')) {
                value = value.add(term(), MC);
            } else if (eat('-')) {
                value = value.subtract(term(), MC);
            } else {
                return value;
            }
        }
    }

    private BigDecimal term() {
        BigDecimal value = unary();
        while (true) {
            if (eat('×')) {
                value = value.multiply(unary(), MC);
            } else if (eat('÷')) {
                value = divide(value, unary(), false);
            } else if (eat('%')) {
                // -7%3 gives -1 because the remainder takes the dividend's sign.
                value = divide(value, unary(), true);
            } else if (pos < text.length() && "(0123456789.πe√sctl".indexOf(text.charAt(pos)) >= 0) {
                // A value written right after another multiplies it: 2π, 3(4+1), 2sin(30).
                value = value.multiply(unary(), MC);
            } else {
                return value;
            }
        }
    }

    /**
     * The flag is set before the throw so evaluate's null can be told apart from bad syntax; MC
     * lets 1÷3 round to 34 digits instead of throwing.
     */
    private BigDecimal divide(BigDecimal a, BigDecimal b, boolean modulo) {
        if (b.signum() == 0) {
            divisionByZeroError = true;
            throw new ArithmeticException("division by zero");
        }
        return modulo ? a.remainder(b, MC) : a.divide(b, MC);
    }

    /**
     * The sign wraps a whole power, so -2^2 is -(2^2) = -4.
     */
    private BigDecimal unary() {
        if (eat('-')) {
            return unary().negate();
        }
        if (eat('+')) {
            return unary();
        }
        return power();
    }

    private BigDecimal power() {
        BigDecimal base = postfix();
        if (!eat('^')) {
            return base;
        }
        // Reading through unary lets 2^-1 work and groups 2^3^2 to the right: 2^9 = 512.
        BigDecimal exponent = unary();
        if (base.signum() == 0 && exponent.signum() < 0) {
            divisionByZeroError = true;
            throw new ArithmeticException("division by zero");
        }
        // Integral exponents such as 3 or 2.0 use exact pow, negatives included; outside the int
        // range intValueExact throws.
        if (exponent.stripTrailingZeros().scale() <= 0) {
            return base.pow(exponent.intValueExact(), MC);
        }
        // Fractional exponents go through double; a negative base gives NaN, which
        // BigDecimal.valueOf rejects, and infinity becomes BEYOND.
        double value = Math.pow(base.doubleValue(), exponent.doubleValue());
        return Double.isInfinite(value) ? BEYOND : BigDecimal.valueOf(value);
    }

    private BigDecimal postfix() {
        BigDecimal value = primary();
        while (eat('!')) {
            if (value.compareTo(BigDecimal.valueOf(10000)) > 0) {
                return BEYOND;
            }
            // 2.5! makes intValueExact throw, and -3! parses as -(3!), so only (-3)! reaches the
            // check below.
            int n = value.intValueExact();
            if (n < 0) {
                throw new ArithmeticException("factorial of a negative number");
            }
            // 0! stays 1, 5! = 120 and 3!! = 6! = 720.
            value = BigDecimal.ONE;
            for (int i = 2; i <= n; i++) {
                value = value.multiply(BigDecimal.valueOf(i), MC);
            }
        }
        return value;
    }

    private BigDecimal primary() {
        if (eat('(')) {
            BigDecimal value = expression();
            // Parentheses still open at the end of the input count as closed.
            if (!eat(')') && pos < text.length()) {
                throw new ArithmeticException("')' expected");
            }
            return value;
        }
        if (eat('π')) {
            return BigDecimal.valueOf(Math.PI);
        }
        if (eat('√')) {
            // √4^2 is √16 = 4; a negative operand gives NaN and the parse fails.
            return BigDecimal.valueOf(Math.sqrt(power().doubleValue()));
        }
        // The constant e is read first: no function name begins with e.
        if (eat('e')) {
            return BigDecimal.valueOf(Math.E);
        }
        int start = pos;
        while (pos < text.length() && text.charAt(pos) >= 'a' && text.charAt(pos) <= 'z') {
            pos++;
        }
        // The argument is the next primary, so sin30 equals sin(30) and sin2+1 is sin(2)+1.
        if (pos > start) {
            return function(text.substring(start, pos), primary());
        }
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        // 1.5E-3 reads as 0.0015, and E needs a number before it.
        if (pos > start && eat('E')) {
            if (!eat('-')) {
                eat('+');
            }
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                pos++;
            }
        }
        // This fails on runs like 1.2.3, or on nothing at all, as after 2+.
        return new BigDecimal(text.substring(start, pos));
    }

    private BigDecimal function(String name, BigDecimal x) {
        // In degrees sin(30) is Math.sin(0.5235987755982988) = 0.49999999999999994, which format
        // prints at precision 10 as 0.5.
        double angle = radians ? x.doubleValue() : Math.toRadians(x.doubleValue());
        switch (name) {
            case "sin":
                return BigDecimal.valueOf(Math.sin(angle));
            case "cos":
                return BigDecimal.valueOf(Math.cos(angle));
            case "tan":
                return BigDecimal.valueOf(Math.tan(angle));
            case "ln":
            case "log":
                // Both flags are assigned on every logarithm, so a positive argument clears both;
                // log(0) sets the first and ln(-1) the second.
                logOfZeroError = x.signum() == 0;
                logOfNegativeError = x.signum() < 0;
                if (x.signum() <= 0) {
                    throw new ArithmeticException("logarithm of " + x);
                }
                return BigDecimal.valueOf(name.equals("ln") ? Math.log(x.doubleValue()) : Math.log10(x.doubleValue()));
            default:
                throw new ArithmeticException("unknown function " + name);
        }
    }
}
