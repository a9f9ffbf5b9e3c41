/*
 * Checks values that GameTables' static fields hold once the class is initialized: maxLevel,
 * levelStep and two eventTable cells.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameTablesTest {

    @Test
    public void staticInitializationDerivesItsValuesInTextOrder() {
        assertEquals(48, GameTables.maxLevel);
        assertEquals(4, GameTables.levelStep);
        assertEquals(3500, GameTables.eventTable[2][1]);
        assertEquals(5000, GameTables.eventTable[3][3]);
    }
}
