/*
 * Checks that bindArgument turns a two-argument suspend block into a body runBlocking can run. The
 * block receives the bound 21, and its result, 42, comes back unchanged.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class ContinuationWrapperTest {
    @Test
    public void boundBodyCallsTheBlockWithTheValueAndReturnsItsResult() throws Exception {
        Function2 doubled = (value, continuation) -> (Integer) value * 2;
        Function2 body = ContinuationWrapperKt.bindArgument(doubled, 21);
        assertEquals(42, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body));
    }
}
