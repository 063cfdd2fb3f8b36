package dev.onyxstudios.cca.api.v3.component;

/** Stand-in for Cardinal Components' ComponentV3: the component type the project implements. */
public interface ComponentV3 extends Component {
}
