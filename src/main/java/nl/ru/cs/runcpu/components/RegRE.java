package nl.ru.cs.runcpu.components;

import de.neemann.digital.core.BitsException;
import de.neemann.digital.core.Model;
import de.neemann.digital.core.Node;
import de.neemann.digital.core.NodeException;
import de.neemann.digital.core.ObservableValue;
import de.neemann.digital.core.ObservableValues;
import de.neemann.digital.core.Signal;
import de.neemann.digital.core.element.Element;
import de.neemann.digital.core.element.ElementAttributes;
import de.neemann.digital.core.element.ElementTypeDescription;
import de.neemann.digital.core.element.Keys;
import de.neemann.digital.core.element.PinDescription;
import de.neemann.digital.core.element.PinInfo;

/**
 * Definition of the RegRE component.
 *
 * This component stores (and holds) an {@code n}-bit value, taking the value
 * of the {@code D} pin on a rising edge of the {@code C} signal while the
 * {@code en} signal is high.
 *
 * With the {@code nR} pin an active-low clear for the held value can be given.
 */
public class RegRE extends Node implements Element
{
	/**
	 * The elements description.
	 */
	public static final ElementTypeDescription DESCRIPTION = new ElementTypeDescription("RegRE", RegRE.class,
			new PinDescription[]{
					PinInfo.input("en", "Enable pin. Storing a value works only if this pin is set high."),
					PinInfo.input("D", "Input pin of the data word to be stored."),
					PinInfo.input("C", "Clock input. A rising edge stores the value at the D pin.").setClock(),
					PinInfo.input("nR", "Inverted asynchronous clear. If set to zero, all stored bits are set to zero."),
			}
	).addAttribute(Keys.LABEL)
			.addAttribute(Keys.ROTATE)
			.addAttribute(Keys.BITS)
			.addAttribute(Keys.INVERTER_CONFIG)
			.addAttribute(Keys.IS_PROGRAM_COUNTER)
			.addAttribute(Keys.VALUE_IS_PROBE);

	private final int bits;
	private final boolean isProbe;
	private final String label;
	private final boolean isProgramCounter;
	private ObservableValue dVal;
	private ObservableValue clockVal;
	private ObservableValue enableVal;
	private ObservableValue nResetVal;
	private ObservableValue q;
	private boolean lastClock;
	private long value;
	private boolean enabled;

	/**
	 * Creates a new instance of the 'RegRE' component.
	 *
	 * @param attributes the attributes for this instance
	 */
	public RegRE(ElementAttributes attributes)
	{
		super(true);
		bits = attributes.getBits();
		q = new ObservableValue("Q", bits).setPinDescription(DESCRIPTION);
		q.setDescription("Returns the stored value.");
		isProbe = attributes.get(Keys.VALUE_IS_PROBE);
		label = attributes.get(Keys.LABEL);
		isProgramCounter = attributes.get(Keys.IS_PROGRAM_COUNTER);
	}

	@Override
	public void readInputs() throws NodeException
	{
		enabled = enableVal.getBool();
		boolean clock = clockVal.getBool();
		// The value is captured only when the clock goes from low to high. For clock reads
		// 0,1,1,0,1 it is captured on the second and fifth read. lastClock starts false, so a
		// clock that is already high on the first read counts as an edge.
		if (clock && !lastClock && enabled)
			value = dVal.getValue();
		// This is updated even when en is low, so an edge seen while disabled is used up. Raising
		// en while the clock is high captures nothing.
		lastClock = clock;

		// The clear is checked after the capture, so it wins over a simultaneous clock edge. It
		// acts without a clock because nR is observed.
		if (!nResetVal.getBool())
			value = 0;
	}

	@Override
	public void writeOutputs() throws NodeException
	{
		q.setValue(value);
	}

	@Override
	public void setInputs(ObservableValues inputs) throws BitsException
	{
		// Only the clock and nR trigger readInputs. Changes on en and D alone are not acted on
		// until one of those two changes.
		enableVal = inputs.get(0).checkBits(1, this);
		dVal = inputs.get(1).checkBits(bits, this);
		clockVal = inputs.get(2).addObserverToValue(this).checkBits(1, this);
		nResetVal = inputs.get(3).addObserverToValue(this).checkBits(1, this, 3);
	}

	@Override
	public ObservableValues getOutputs()
	{
		return q.asList();
	}

	@Override
	public void registerNodes(Model model)
	{
		super.registerNodes(model);
		// As a probe, the register is exposed under its label. A write sets the stored value and
		// the output directly, bypassing clock and enable, and the highZ flag is ignored.
		if (isProbe)
			model.addSignal(new Signal(label, q, (newVal, highZ) -> {
				value = newVal;
				q.setValue(value);
			}));
	}

	/**
	 * Gets the label of the component.
	 *
	 * @return the label of this component
	 */
	public String getLabel() {
		return this.label;
	}

	/**
	 * @return {@code true} if the register store the program counter, else
	 *         {@code false} for other registers
	 */
	public boolean isProgramCounter() {
		return this.isProgramCounter;
	}

	/**
	 * @return the value of the RegRE component, will return just the value, no
	 *         timing or other information is modeled.
	 */
	public long getValue() {
		return this.value;
	}

	/**
	 * Sets the current value of the component and marks the component as
	 * changed.
	 *
	 * @param value representing the register value set
	 */
	public void setValue(long value)
	{
		this.value = value;
		// The output is not written here. Marking the node changed makes writeOutputs publish the
		// new value.
		hasChanged();
	}

	/**
	 * @return {@code true} if the enable input was high when the inputs were
	 *         last read
	 */
	public boolean isEnabled() {
		// This only changes when readInputs runs, which happens after a clock or nR change.
		return this.enabled;
	}
}
