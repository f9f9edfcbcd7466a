// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: the legend switch (the stand-in draws no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
