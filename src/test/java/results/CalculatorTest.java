/*
 * Checks Calculator.evaluate and Calculator.format end to end: calc evaluates text in degree or
 * radian mode and formats any non-null result to ten decimal places. Error flags are static
 * Calculator fields, so the last test reads each one straight after the call that sets it.
 */
package results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

public class CalculatorTest {
    /**
     * Null from evaluate means failure and passes through, so assertNull covers every failing
     * case.
     */
    private static String calc(String text, boolean radians) {
        BigDecimal value = Calculator.evaluate(text, radians);
        return value == null ? null : Calculator.format(value, 10, false);
    }

    private static String calc(String text) {
        return calc(text, false);
    }

    @Test
    public void precedenceParenthesesAndImplicitProducts() {
        assertEquals("14", calc("2+3×4"));
        assertEquals("20", calc("(2+3)×4"));
        assertEquals("5", calc("(2+3"));
        // Powers group right to left: 2^(3^2) = 2^9 = 512.
        assertEquals("512", calc("2^3^2"));
        // Unary minus binds looser than ^, giving -(2^2).
        assertEquals("-4", calc("-2^2"));
        assertEquals("0.25", calc("2^-2"));
        assertEquals("8", calc("2(3+1)"));
        assertEquals("6.2831853072", calc("2π"));
        assertEquals("-1", calc("2-3"));
        assertEquals("0.3333333333", calc("1÷3"));
        assertEquals("0.5", calc(".5"));
    }

    @Test
    public void moduloFactorialRootsAndLogarithms() {
        assertEquals("2", calc("10%4"));
        assertEquals("-1", calc("-7%3"));
        assertEquals("120", calc("5!"));
        // Factorials chain: (3!)! = 6! = 720.
        assertEquals("720", calc("3!!"));
        assertEquals("-120", calc("-5!"));
        assertEquals("4", calc("√16"));
        assertEquals("3", calc("log(1000)"));
        assertEquals("1", calc("ln(e)"));
        assertNull(calc("2.5!"));
        assertNull(calc("√-4"));
    }

    @Test
    public void functionsTakeDegreesOrRadians() {
        assertEquals("0.5", calc("sin(30)"));
        assertEquals("0", calc("cos(90)"));
        assertEquals("1", calc("tan(45)"));
        // In radian mode the 30 is radians, not degrees.
        assertEquals("-0.9880316241", calc("sin(30)", true));
        assertEquals("1", calc("sin(π÷2)", true));
        assertEquals("-1", calc("cos(π)", true));
    }

    @Test
    public void precisionAndScientificNotation() {
        BigDecimal twoThirds = Calculator.evaluate("2÷3", false);
        // The int is decimal places, for the mantissa in scientific form: 0.667 and 6.667E-1.
        assertEquals("0.667", Calculator.format(twoThirds, 3, false));
        assertEquals("6.667E-1", Calculator.format(twoThirds, 3, true));
        assertEquals("1.23E3", Calculator.format(new BigDecimal("1234.5"), 2, true));
        // Rounding 9.99 to one place carries to 10.0, renormalised to 1E1 with trailing zeros
        // dropped.
        assertEquals("1E1", Calculator.format(new BigDecimal("9.99"), 1, true));
        assertEquals("-1.5E-20", Calculator.format(new BigDecimal("-1.5E-20"), 10, true));
        // Below the last kept place, plain notation rounds to 0 with no minus sign.
        assertEquals("0", Calculator.format(new BigDecimal("-1.5E-20"), 10, false));
        assertEquals("0", Calculator.format(BigDecimal.ZERO, 10, true));
        assertEquals("2", calc("1.5E-20×1E20+0.5"));
    }

    @Test
    public void eachErrorSetsItsOwnFlagAndTheNextEvaluationResetsIt() {
        assertNull(calc("8÷0"));
        assertTrue(Calculator.divisionByZeroError);
        assertNull(calc("7%0"));
        assertTrue(Calculator.divisionByZeroError);
        assertNull(calc("0^-1"));
        assertTrue(Calculator.divisionByZeroError);
        assertNull(calc("log(0)"));
        assertTrue(Calculator.logOfZeroError);
        assertNull(calc("ln(2-3)"));
        assertTrue(Calculator.logOfNegativeError);
        assertNull(calc("(".repeat(100000) + "1"));
        assertTrue(Calculator.stackOverflowError);

        // An overflowing result is returned, not null, with infiniteResult set; only its sign is
        // checked.
        assertEquals(1, Calculator.evaluate("10^400", false).signum());
        assertTrue(Calculator.infiniteResult);
        assertEquals(-1, Calculator.evaluate("-200!", false).signum());
        assertTrue(Calculator.infiniteResult);
        assertEquals(-1, Calculator.evaluate("1-100000!", false).signum());
        assertTrue(Calculator.infiniteResult);
        // A huge intermediate still divides to a finite 1, and this new evaluation leaves no error
        // flag set.
        assertEquals("1", calc("10^400÷10^400"));
        assertFalse(Calculator.hasError());

        // Syntax errors give null without setting any error flag.
        assertNull(calc("5+"));
        assertNull(calc("sin()"));
        assertNull(calc("2)"));
        assertNull(calc("foo(1)"));
        assertFalse(Calculator.hasError());
    }
}
