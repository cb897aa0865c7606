/*
 * Tests EasyNaming, which drives a CosNaming NamingContext by slash-separated strings. The tests
 * bind, resolve, rebind and unbind one three-part name, and check that rebind adds only the
 * contexts it lacks. They also check the printed complaint for a name without a leading slash. The
 * first test builds EasyNaming from a stringified root reference, and the others build it from the
 * context object itself.
 */
import static org.junit.Assert.*;

import CORBA.ORB;
import CosNaming.NamingContext;
import CosNaming._NamingContext.AlreadyBound;
import CosNaming._NamingContext.InvalidName;
import CosNaming._NamingContext.NotFound;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class EasyNamingTest
{
	@Test
	public void namesAreBoundResolvedReboundAndUnbound() throws Exception
	{
		ORB orb = ORB.init();
		NamingContext root = new NamingContext();
		// Both constructors are used in this file: here from the string form of the root, below
		// from the context itself, and get_root_context must hand back that very object.
		EasyNaming naming = new EasyNaming(orb, orb.object_to_string(root));
		assertSame(root, naming.get_root_context());
		CORBA.Object board = new CORBA.Object() { }, other = new CORBA.Object() { };
		naming.bind_from_string("/games/chess/board", board);
		assertSame(board, naming.resolve_from_string("/games/chess/board"));
		try {
			// A second bind of a taken name must throw AlreadyBound, while rebind below replaces
			// the binding instead.
			naming.bind_from_string("/games/chess/board", other);
			fail();
		} catch (AlreadyBound e) {
		}
		naming.rebind_from_string("/games/chess/board", other);
		assertSame(other, naming.resolve_from_string("/games/chess/board"));
		naming.unbind_from_string("/games/chess/board");
		try {
			naming.resolve_from_string("/games/chess/board");
			fail();
		} catch (NotFound e) {
		}
	}

	@Test
	public void rebindCreatesOnlyTheMissingContexts() throws Exception
	{
		EasyNaming naming = new EasyNaming(new NamingContext());
		CORBA.Object board = new CORBA.Object() { }, go = new CORBA.Object() { };
		naming.bind_from_string("/games/chess/board", board);
		// The chess bind already made /games, so rebind must add only the go context and leave
		// chess/board resolvable.
		naming.rebind_from_string("/games/go/board", go);
		assertSame(go, naming.resolve_from_string("/games/go/board"));
		assertSame(board, naming.resolve_from_string("/games/chess/board"));
	}

	@Test
	public void aNameMustStartWithSlash()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// str2name reports by printing, so System.out is swapped for a buffer and put back in
		// finally, whether or not InvalidName is thrown.
		System.setOut(new PrintStream(printed, true));
		try {
			new EasyNaming(new NamingContext()).str2name("games");
		} catch (InvalidName e) {
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("str2name: invalid name, must start with '/'"));
	}
}
