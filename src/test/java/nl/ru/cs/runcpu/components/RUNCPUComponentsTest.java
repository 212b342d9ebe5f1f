/*
 * Checks the two components that the RUNCPU component source registers. The tests drive a RegRE
 * through hand-set en, D, C and nR values and read its first output after each model step. JUnit
 * builds a fresh instance per test, so each test gets its own library, model and input values.
 * create() fixes the width at 8 bits, wires the inputs, registers the element and runs init, so an
 * element must exist before its inputs are stepped. step() returns output 0 after one doStep; each
 * assertion reads Q or the forced output this way.
 */
package nl.ru.cs.runcpu.components;

import static org.junit.Assert.*;

import de.neemann.digital.core.BitsException;
import de.neemann.digital.core.Model;
import de.neemann.digital.core.NodeException;
import de.neemann.digital.core.ObservableValue;
import de.neemann.digital.core.ObservableValues;
import de.neemann.digital.core.Signal;
import de.neemann.digital.core.element.Element;
import de.neemann.digital.core.element.ElementAttributes;
import de.neemann.digital.core.element.Keys;
import de.neemann.digital.draw.library.ElementLibrary;
import org.junit.Test;

public class RUNCPUComponentsTest {
	private final ElementLibrary library = new ElementLibrary().registerComponentSource(new RUNCPUComponentSource());
	private final Model model = new Model();
	private final ObservableValue en = new ObservableValue("en", 1);
	private final ObservableValue d = new ObservableValue("D", 8);
	private final ObservableValue c = new ObservableValue("C", 1);
	private final ObservableValue nR = new ObservableValue("nR", 1).setValue(1);

	private Element create(String name, ElementAttributes attributes, ObservableValue... inputs) throws NodeException {
		// BITS is set on the caller's attributes, so every element here is 8 bits wide: the 8-bit
		// D fits, and a 4-bit input does not.
		Element element = library.getElementType(name).createElement(attributes.set(Keys.BITS, 8));
		element.setInputs(new ObservableValues(inputs));
		element.registerNodes(model);
		// init runs once per created element; the probe test creates two registers, so the model
		// is stepped again with both of them.
		model.init();
		return element;
	}

	private RegRE register(ElementAttributes attributes) throws NodeException {
		return (RegRE) create("RegRE", attributes, en, d, c, nR);
	}

	private long step(Element element) throws NodeException {
		model.doStep();
		return element.getOutputs().get(0).getValue();
	}

	/**
	 * Index 0 is the first component registered and 1 the second, each rendered with label L.
	 */
	private String shape(int index) throws NodeException {
		ElementLibrary.Component component = library.getComponents().get(index);
		return component.path + ": " + component.createShape(new ElementAttributes().set(Keys.LABEL, "L"));
	}

	@Test
	public void registersBothComponentsWithTheirShapes() throws NodeException {
		assertEquals("RUNCPU/Components: RegRE in en,D,C,nR out Q label 'L' width 3", shape(0));
		assertEquals("RUNCPU/Internal: FVAL in in out out label 'L' width 3", shape(1));
	}

	@Test
	public void regREStoresDOnlyOnARisingEdgeWhileEnabled() throws NodeException {
		RegRE reg = register(new ElementAttributes());
		en.setValue(1);
		d.setValue(42);
		c.setValue(1);
		assertEquals(42, step(reg));
		d.setValue(7);
		c.setValue(0);
		// C falls while D becomes 7; Q stays 42, because a falling edge loads nothing.
		assertEquals(42, step(reg));
		en.setValue(0);
		c.setValue(1);
		// C rises again, but en is low, so 7 is not taken.
		assertEquals(42, step(reg));
		en.setValue(1);
		// Writing the value already held leaves Q at 42; C is still 1, so there is no new edge.
		reg.setValue(42);
		assertEquals(42, step(reg));
	}

	@Test
	public void regREClearsAtOnceAndBeforeAClockEdge() throws NodeException {
		RegRE reg = register(new ElementAttributes());
		reg.setValue(42);
		step(reg);
		nR.setValue(0);
		// A low nR gives 0 on the same step, with no clock edge.
		assertEquals(0, step(reg));
		en.setValue(1);
		d.setValue(42);
		c.setValue(1);
		// With nR still low, a rising C with en high still gives 0, so the reset wins over
		// loading.
		assertEquals(0, step(reg));
	}

	@Test
	public void regREIsWrittenThroughItsProbeSignal() throws NodeException {
		register(new ElementAttributes().set(Keys.LABEL, "R1"));
		// Without VALUE_IS_PROBE, the labelled register adds no signal to the model.
		assertTrue(model.getSignals().isEmpty());
		RegRE reg = register(new ElementAttributes().set(Keys.LABEL, "R0").set(Keys.VALUE_IS_PROBE, true));
		Signal signal = model.getSignals().get(0);
		assertEquals("R0", signal.getName());
		// getValue shows 99 before any step, and Q reads 99 after one step.
		signal.getSetter().set(99, 0);
		assertEquals(99, reg.getValue());
		assertEquals(99, step(reg));
	}

	@Test
	public void regREIsSetAndReadFromOutside() throws NodeException {
		RegRE reg = register(new ElementAttributes());
		reg.setValue(5);
		assertEquals(5, step(reg));
		en.setValue(1);
		nR.setValue(0);
		step(reg);
		// isEnabled is true with nR low whether en is 1 or 0, and it is false once nR is high
		// again with en at 0.
		assertTrue(reg.isEnabled());
		en.setValue(0);
		step(reg);
		assertTrue(reg.isEnabled());
		nR.setValue(1);
		step(reg);
		assertFalse(reg.isEnabled());
	}

	@Test
	public void forcibleValuePassesOrForcesItsInput() throws NodeException {
		ObservableValue in = new ObservableValue("in", 8).setValue(3);
		ForcibleValue fval = (ForcibleValue) create("ForcibleValue", new ElementAttributes(), in);
		assertEquals(3, step(fval));
		fval.forceValue(200);
		// While forced, the output is 200, but getValue still reports the input, 3.
		assertEquals(200, step(fval));
		assertEquals(3, fval.getValue());
		in.setValue(0);
		fval.forceValue(true);
		// The output is forced to 1, yet getBool stays false with the input at 0.
		assertEquals(1, step(fval));
		assertFalse(fval.getBool());
		in.setValue(4);
		step(fval);
		// After passthroughValue, the output follows the input again, now 4.
		fval.passthroughValue();
		assertEquals(4, step(fval));
	}

	@Test
	public void inputsOfTheWrongWidthAreRefused() {
		ObservableValue fourBits = new ObservableValue("x", 4);
		// create fails with BitsException because the 4-bit value does not match the 8 bits that
		// create sets.
		assertThrows(BitsException.class, () -> create("RegRE", new ElementAttributes(), en, fourBits, c, nR));
		assertThrows(BitsException.class, () -> create("ForcibleValue", new ElementAttributes(), fourBits));
	}
}
