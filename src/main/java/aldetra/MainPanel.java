/*
 * Places the drawing canvas above the action buttons and wires the canvas to the action panel, the
 * state-label field (starting at p) and an alphabet box of a, b and c. Choosing the transition or
 * state mode shows a small separate window holding the alphabet box or the label field; any other
 * mode hides that window and repaints.
 */
package aldetra;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MainPanel extends JPanel {
	static final long serialVersionUID = 1l;
	
	//Components
	private ChoiceOfAction actions=new ChoiceOfAction(this);
	private JTextField labelField=new JTextField(4);
	private JComboBox alphabetBox=null;
	private Dessin drawing=new Dessin();
	private JFrame labelFrame=new JFrame();
	
	//Construct
	public MainPanel(){
		super();
		this.setLayout(new BorderLayout());
		labelField.setText("p");
		labelFrame.setResizable(false);
		labelFrame.setTitle("Label");
		String symbols[] = { "a","b","c" };
		alphabetBox=new JComboBox<String>(symbols);
		
		
		this.add(actions, "South");
		
		drawing.setAlphabet(alphabetBox);
		drawing.setStateLabel(labelField);
		drawing.setActions(actions);
		
		this.add(drawing,"Center");
	}

	
	public void actionPerformed(ActionEvent e) {
		
				
		if(e.getSource()==actions.transition){
			// The one window is reused: swapping its content pane switches between the alphabet
			// box and the label field.
			labelFrame.setContentPane(alphabetBox);
			labelFrame.setSize(50,50);
			labelFrame.setVisible(true);
		}
		else if(e.getSource()==actions.state){
			labelFrame.setContentPane(labelField);
			labelFrame.setSize(50,50);
			labelFrame.setVisible(true);
		}
		else{
			labelFrame.setVisible(false);
			repaint();
		}
	}
	
}
