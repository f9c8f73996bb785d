#!/usr/bin/env bash
# Starts the program: the stub server on 127.0.0.1 (port STUB_SERVER_PORT, default 8089), then the
# app under Robolectric from the manifest's launcher to the home screen, with the API setting on
# that server. Writes target/start/home.png and prints the screen's texts.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${STUB_SERVER_PORT:-8089}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt
mkdir -p target/start
java -Dstub.server.port="$PORT" -cp "target/test-classes:$(cat target/test-cp.txt)" stubserver.StubServer > target/start/stub-server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for i in $(seq 100); do (echo > /dev/tcp/127.0.0.1/"$PORT") 2>/dev/null && break; sleep 0.1; done
mvn -B -q surefire:test -Dtest=StartPreview -Dstub.api="http://127.0.0.1:$PORT/yamikitchen/" -DtrimStackTrace=false
echo "stub server log: target/start/stub-server.log"
