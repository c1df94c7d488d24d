/*
 * Types a soot yield, heat of combustion and specific extinction coefficient into the
 * scalar-source and optical-properties tabs, then checks that the panel's getters return the
 * doubles 0.015, 25000.0 and 7.6. Wizard.type commits each number field, so the getters read
 * committed values.
 */
package star.firesmoke.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Soot yield, heat of combustion and specific extinction coefficient as Save and Apply read them. */
class SootAndOpticsTest
{
    @Test
    void theTypedValuesAreWhatTheWizardHandsToSaveAndApply()
    {
        Wizard wizard = Wizard.open();
        Object soot = wizard.tab("scalarSourcePanel");
        Wizard.type(soot, "sootYieldText", "0.015");
        Wizard.type(soot, "heatOfCombustionText", "25000");
        Wizard.type(wizard.tab("opticalPropertiesPanel"), "specificExtinctionCoefficientText", "7.6");

        assertEquals(0.015, wizard._panel.getScalarYield());
        assertEquals(25000.0, wizard._panel.getScalarHeatOfCombustion());
        assertEquals(7.6, wizard._panel.getSpecificExtinctionCoefficient());
    }
}
