/*
 * Builds a RegRE and a ForcibleValue through the RUNCPU component source, feeds the RegRE from
 * four hand-driven values and passes its outputs into the ForcibleValue. It then changes one group
 * of inputs at a time. After each change, step() lets the model settle and show() prints the
 * RegRE's Q, its getValue(), the ForcibleValue's output and its getValue(). The components and
 * model are static fields so that both helpers can read them.
 */
package nl.ru.cs.runcpu.components;

import de.neemann.digital.core.Model;
import de.neemann.digital.core.NodeException;
import de.neemann.digital.core.ObservableValue;
import de.neemann.digital.core.ObservableValues;
import de.neemann.digital.core.Signal;
import de.neemann.digital.core.element.ElementAttributes;
import de.neemann.digital.core.element.Keys;
import de.neemann.digital.draw.library.ElementLibrary;

/**
 * Does the simulator's part: an 8-bit RegRE whose Q feeds an 8-bit FVAL, run step by step.
 */
public class RUNCPUExample {
	private static final Model model = new Model();
	private static RegRE reg;
	private static ForcibleValue fval;

	public static void main(String[] args) throws Exception {
		ElementLibrary library = new ElementLibrary().registerComponentSource(new RUNCPUComponentSource());
		reg = (RegRE) library.getElementType("RegRE").createElement(new ElementAttributes()
				.set(Keys.BITS, 8).set(Keys.LABEL, "R0").set(Keys.VALUE_IS_PROBE, true));
		fval = (ForcibleValue) library.getElementType("ForcibleValue").createElement(new ElementAttributes()
				.set(Keys.BITS, 8));
		ObservableValue en = new ObservableValue("en", 1);
		ObservableValue d = new ObservableValue("D", 8);
		ObservableValue c = new ObservableValue("C", 1);
		// nR starts high because a low nR clears the RegRE, as the tests check.
		ObservableValue nR = new ObservableValue("nR", 1).setValue(1);
		// The order en, D, C, nR matches the pin order the registered RegRE shape lists.
		reg.setInputs(new ObservableValues(en, d, c, nR));
		fval.setInputs(reg.getOutputs());
		// registerNodes must come before init: registering marks each node changed, so init's
		// first step reads both nodes' inputs.
		reg.registerNodes(model);
		fval.registerNodes(model);
		model.init();
		show("start");

		en.setValue(1);
		d.setValue(42);
		c.setValue(1);
		step("C rises, en high, D=42");
		c.setValue(0);
		en.setValue(0);
		d.setValue(7);
		step("C falls, en low, D=7");
		c.setValue(1);
		step("C rises, en low");
		nR.setValue(0);
		step("nR low, no clock");
		nR.setValue(1);
		step("nR high");
		// Finds the signal the RegRE published under its label R0 (present only because
		// VALUE_IS_PROBE is set) and writes 99 through it with no high-Z bits.
		for (Signal signal : model.getSignals())
			if (signal.getName().equals(reg.getLabel()))
				signal.getSetter().set(99, 0);
		step("probe R0 written 99");
		reg.setValue(5);
		step("RegRE.setValue(5)");
		fval.forceValue(200);
		step("forceValue(200)");
		fval.forceValue(true);
		step("forceValue(true)");
		fval.passthroughValue();
		step("passthroughValue()");
	}

	/**
	 * doStep repeats until no node reports a change, so show prints settled values.
	 */
	private static void step(String what) throws NodeException {
		model.doStep();
		show(what);
	}

	private static void show(String what) {
		System.out.printf("%-24s Q=%d RegRE=%d out=%d FVAL=%d%n", what, reg.getOutputs().get(0).getValue(),
				reg.getValue(), fval.getOutput().getValue(), fval.getValue());
	}
}
