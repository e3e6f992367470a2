/*
 * Offers a titled row of radio buttons, grouped so only one can be selected, that choose the
 * editing mode. Every button click is passed on to the MainPanel given to the constructor, while
 * other code reads the public buttons' selection state directly.
 */
package aldetra;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class ChoiceOfAction extends JPanel implements ActionListener
{
	static final long serialVersionUID = 1l;

	private ButtonGroup group = new ButtonGroup();

	private JRadioButton addButton(String s)
	{
		JRadioButton ret = new JRadioButton(s);
		add(ret);
		group.add(ret);
		ret.addActionListener(this);
		return ret;
	}

	//JRadioButtons
	public JRadioButton state       = this.addButton("Add a state");
	public JRadioButton sinitial    = this.addButton("Set initial");
	public JRadioButton sfinal      = this.addButton("Set final");
	public JRadioButton transition  = this.addButton("Transition");
	public JRadioButton edition     = this.addButton("Edit");
	public JRadioButton move        = this.addButton("Move");
	public JRadioButton delete      = this.addButton("Delete");

	private MainPanel actionL;

	public ChoiceOfAction(MainPanel a)
	{
		this.setBorder(new TitledBorder("Action"));
		this.setLayout(new GridLayout());
		this.actionL = a;
	}

	public void actionPerformed(ActionEvent e)
	{
		this.actionL.actionPerformed(e);
	}
}
