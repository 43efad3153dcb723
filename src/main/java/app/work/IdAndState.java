/*
 * Holds an immutable pair of a work spec id and an integer state, with equality and hashing over
 * both fields and a readable text form.
 */
package app.work;

public final class IdAndState {
  public final String workSpecId;
  public final int state;

  public IdAndState(int state, String id) {
    super();
    checks.Guards.notNullParam(id, "id");
    strings.StringOps.checkArg(state, "state");
    workSpecId = id;
    this.state = state;
  }

  @Override
  public final boolean equals(Object obj) {
    String this1 = workSpecId;
    int state = this.state;
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof IdAndState)) {
      return false;
    }
    String id = ((IdAndState) obj).workSpecId;
    int otherState = ((IdAndState) obj).state;
    return checks.Guards.equal(this1, id) && state == otherState;
  }

  @Override
  public final int hashCode() {
    String this1 = workSpecId;
    int result = this1.hashCode();
    int state = this.state;
    // The id's hash is multiplied by 31 and the state's hash is added. For example, an id hash of
    // 10 and a state hash of 2 gives 312, so equal pairs always hash alike.
    return compat.BitUtils.hashOf(state) + result * 31;
  }

  @Override
  public final String toString() {
    String state = strings.StringOps.stateName(this.state);
    return new StringBuilder("IdAndState(id=")
        .append(workSpecId)
        .append(", state=")
        .append(state)
        .append(")")
        .toString();
  }
}
