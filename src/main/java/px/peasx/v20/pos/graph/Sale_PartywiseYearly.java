/*
 * Draws a two-series chart from the rows of a supplied JTable: each row's column 1 becomes an
 * x-axis label, column 2 feeds the first series and column 10 the second. renderGraph schedules
 * startRender to run 800 milliseconds later on a separate scheduler thread. startRender rebuilds
 * the label and series lists, clears the graph panel and hands everything to a ChatPanel to draw.
 */
package px.peasx.v20.pos.graph;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.swing.JTable;

import uistyle.bar.ChatPanel;
import uistyle.bar.GraphViewer;

public class Sale_PartywiseYearly extends GraphViewer {
    
    JTable table;

    public Sale_PartywiseYearly(JTable t) {
        this.table = t;
    }
        
    @Override
    public void setHeadLine() {
        this.getL_Headline().setText("MONTHLY SUMMARY");
    }

    @Override
    public void renderGraph() {
        
        Runnable r = () -> {
            startRender();
        };
        
        // A new single-thread scheduler is created on every call, so each call queues its own
        // independent render.
        Executors.newSingleThreadScheduledExecutor().schedule(r, 800, TimeUnit.MILLISECONDS);     
        
    }
    
    
    
    
    public void startRender(){
        
        // These names label the x axis and the two series, in the same order the series are added
        // to list below.
        String category[] = new String[] {"MONTH", "INVOICE", "VALUE"};        

        xList = new ArrayList<>();
        yList1 = new ArrayList<>();
        yList2 = new ArrayList<>();

        // Cells are stored as strings via toString, so ChatPanel receives the raw table text
        // unparsed.
        for (int i = 0; i < table.getRowCount(); i++) {
            xList.add(table.getValueAt(i,1).toString());
            String invCount = table.getValueAt(i,2).toString();
            String invValue = table.getValueAt(i,10).toString();
            yList1.add(invCount);
            yList2.add(invValue);
        }
        
        // The list field is replaced on each render, so it holds only this render's two series.
        list = new ArrayList<>();
        list.add(yList1);
        list.add(yList2);

        // The previous chart is removed first so repeated renders replace the drawing rather than
        // stacking on it.
        this.getGraphPanel().removeAll();
        ChatPanel gr = new ChatPanel(this.getGraphPanel(), category, xList, list);
        gr.Render(false);
        // Revalidate makes the panel lay out the newly added chart component.
        this.getGraphPanel().revalidate();       

    }
    
    List<String> xList = new ArrayList<String>();
    List<String> yList1 = new ArrayList<String>();
    List<String> yList2 = new ArrayList<String>();
    ArrayList<List<String>> list = new ArrayList<>();
    
    
}
