package nl.ru.cs.runcpu.components;

import de.neemann.digital.core.Node;
import de.neemann.digital.core.NodeException;
import de.neemann.digital.core.ObservableValue;
import de.neemann.digital.core.ObservableValues;
import de.neemann.digital.core.element.Element;
import de.neemann.digital.core.element.ElementAttributes;
import de.neemann.digital.core.element.ElementTypeDescription;
import de.neemann.digital.core.element.Keys;
import de.neemann.digital.core.element.PinDescription;
import de.neemann.digital.core.element.PinInfo;

/**
 * Class representing a value bus in a circuit that may be overruled with a
 * custom value. This allows external code to change the value of the bus.
 */
public class ForcibleValue extends Node implements Element {

	/** The elements description. */
	public static final ElementTypeDescription DESCRIPTION = new ElementTypeDescription("ForcibleValue",
			ForcibleValue.class,
			new PinDescription[] {
				PinInfo.input("in", "The input value to pass through.")
			}).setShortName("FVAL")
			.addAttribute(Keys.ROTATE)
			.addAttribute(Keys.BITS)
			.addAttribute(Keys.LABEL);

	private final int bits;
	private final String label;

	private final ObservableValue output;
	private ObservableValue input;

	private long value;
	private long forcedValue;
	private boolean forceValue;

	/** Creates a new instance of the component in a circuit. */
	public ForcibleValue(ElementAttributes attributes) {
		this.bits = attributes.get(Keys.BITS);
		this.label = attributes.getLabel();
		this.output = new ObservableValue("out", bits)
				.setPinDescription(DESCRIPTION);

		this.output.setDescription("The input value, unless overwritten.");
		this.forcedValue = 0;
		this.forceValue = false;
	}

	@Override
	public void readInputs() throws NodeException {
		// The input is recorded even while a value is forced, so getValue and getBool report the
		// circuit's value, not the forced one, and passthroughValue resumes with the latest input
		// at once.
		this.value = input.getValue();
	}

	@Override
	public void writeOutputs() throws NodeException {
		// forcedValue is kept after passthroughValue, but it is only used while forceValue is
		// true.
		this.output.setValue(forceValue ? forcedValue : value);
	}

	@Override
	public void setInputs(ObservableValues inputs) throws NodeException {
		// Any change on the input reschedules this node. The input width must equal the BITS
		// attribute.
		this.input = inputs.get(0)
			.addObserverToValue(this)
			.checkBits(this.bits, this);
	}

	@Override
	public ObservableValues getOutputs() {
		return this.output.asList();
	}

	/**
	 * Gets the output value being an {@code ObservableValue}.
	 *
	 * @return the output value of the component
	 */
	public ObservableValue getOutput() {
		return this.output;
	}

	public String  getLabel() {
		return this.label;
	}

	public long getValue() {
		return this.value;
	}

	public boolean getBool() {
		return this.value != 0;
	}

	public void forceValue(boolean value) {
		// Only 1 or 0 is forced, so on a bus wider than one bit true sets just the lowest bit.
		this.forceValue(value ? 1 : 0);
	}

	public void forceValue(long value) {
		this.forcedValue = value;
		this.forceValue = true;
		// The input has not changed, so the node must be marked changed for writeOutputs to put
		// the forced value on the output.
		this.hasChanged();
	}

	public void passthroughValue() {
		this.forceValue = false;
		this.hasChanged();
	}
}
